/*
 * Shows the signed-in employee's leave requests in a scrolling list, fetched from the server when
 * the screen opens. onCreate reads the stored login data, binds the views and passes the employee
 * id to getLeavelist. getLeavelist sends an asynchronous request and fills the shared list from
 * the reply. It then either shows the list through LeaveListAdapter or shows the txt view in its
 * place. The back arrow reopens MainActivity and closes this screen.
 */
package com.calderel.cloudhrm.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Adapter.LeaveListAdapter
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.CustomProgressBar
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.MainActivity
import com.calderel.cloudhrm.Modal.LeaveListResponse.Datum
import com.calderel.cloudhrm.Modal.LeaveListResponse.LeaveListResponse
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.R

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LeaveList : AppCompatActivity() {

    var back:ImageView?=null
    var customProgressBar:CustomProgressBar?=null
    var userData: Data?=null
    /**
     * Holds the rows handed to the adapter; the adapter is given this same list object, so it is
     * only ever cleared and refilled, never replaced.
     */
    var list:ArrayList<Datum> = ArrayList()
    var recyclerView:RecyclerView?=null
    var adapter:LeaveListAdapter?=null
    /**
     * Shown in place of recyclerView when the server returns no rows or a status other than 1.
     */
    var txt:TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leavelist)

        // The !! throws a NullPointerException if PrefManager cannot supply an instance; userData
        // itself may still be null and is handled with ?. below.
        val pref = PrefManager.getInstance(this)!!
        userData = pref.userData

        customProgressBar = CustomProgressBar()

        back = findViewById(R.id.img_back_leavelist)
        if (back != null) {
            back!!.setOnClickListener {
                // Starts MainActivity and finishes this activity, so pressing back from
                // MainActivity does not return here.
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            }
        }

        txt = findViewById(R.id.txt)

        recyclerView = findViewById(R.id.recycler_leavelist)

            // A missing login record gives a null employeeId, which is passed on to the request
            // unchanged.
            getLeavelist(userData?.employeeId)
    }



    /**
     * Shows the progress dialog, clears the list and enqueues the leave-list request; the callback
     * later hides the dialog and updates whichever of recyclerView or txt should be visible.
     */
    private fun getLeavelist(employeeId: String?) {
        if (customProgressBar != null) {
            customProgressBar!!.show(this, "Please Wait...")
        }
        // Clearing first stops a repeated call from appending a second copy of every leave row.
        list.clear()

        // A new Retrofit client is built on each call, using the base URL from Configuration and
        // Gson to parse the JSON reply.
        val retrofit = Retrofit.Builder()
            .baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiinterface = retrofit.create(Apiinterface::class.java)
        val call = apiinterface.getLeaveListResponse(employeeId)
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread,
        // which is why they can touch views directly.
        call.enqueue(object : Callback<LeaveListResponse> {
            override fun onResponse(
                call: Call<LeaveListResponse>,
                response: Response<LeaveListResponse>
            ) {
                // The dialog is dismissed before any branch is taken, so it closes on success, on
                // an empty reply and on an error status alike.
                if (customProgressBar != null) {
                    val dialog = customProgressBar!!.dialog
                    dialog?.dismiss()
                }
                // A null body gives a null status here, so an unparsed reply takes the else branch
                // rather than throwing.
                if (response.body()?.status != null && response.body()!!.status == 1) {
                    if(response.body()!!.data.size==0)
                    {
                        recyclerView!!.visibility= View.GONE
                        txt!!.visibility=View.VISIBLE
                    }
                    else
                    {
                        recyclerView!!.visibility= View.VISIBLE
                        txt!!.visibility=View.GONE
                        // Each server item is copied field by field into a new Datum; for example,
                        // a reply with 3 items leaves 3 rows in list.
                        for (i in 0 until response.body()!!.data.size) {
                            val firstname: String = response.body()!!.data.get(i).firstName
                            val lastname: String = response.body()!!.data.get(i).lastName
                            val category: String = response.body()!!.data.get(i).category
                            val startdate: String = response.body()!!.data.get(i).startDate
                            val enddate: String = response.body()!!.data.get(i).endDate
                            val days: String = response.body()!!.data.get(i).days
                            val reason: String = response.body()!!.data.get(i).reason
                            val status: String = response.body()!!.data.get(i).status
                            val on: String = response.body()!!.data.get(i).addedOn

                            val data = Datum()

                            data.firstName = firstname
                            data.lastName = lastname
                            data.category = category
                            data.startDate = startdate
                            data.endDate = enddate
                            data.days = days
                            data.reason = reason
                            data.status = status
                            data.addedOn = on

                            list.add(data)
                        }
                        // A new layout manager and adapter are attached each time data arrives.
                        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this@LeaveList)
                        recyclerView!!.layoutManager = manager
                        adapter = LeaveListAdapter(this@LeaveList, list)
                        recyclerView!!.adapter = adapter
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    // Covers a status other than 1 as well as a missing body or status: the list
                    // is hidden and txt is shown.
                    recyclerView!!.visibility= View.GONE
                    txt!!.visibility=View.VISIBLE
                }
            }

            // Network or parsing failures close the dialog and show the exception message in a
            // short toast; the views keep their layout state.
            override fun onFailure(call: Call<LeaveListResponse>, t: Throwable) {
                if (customProgressBar != null) {
                    val dialog = customProgressBar!!.dialog
                    dialog?.dismiss()
                }
                Toast.makeText(this@LeaveList,t.message,Toast.LENGTH_SHORT).show()
                }
            }
        )

    }

}
