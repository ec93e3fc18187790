/*
 * Shows the notices for the signed-in employee in a scrolling list, loaded from the server when
 * the screen opens. It follows the same steps as LeaveList. onCreate reads the stored login data,
 * binds the views and calls getNotice with the employee id. getNotice enqueues a request and
 * copies each returned notice into the shared list for NoticeAdapter. When no rows come back it
 * shows txt instead of the list. The back arrow returns to MainActivity and finishes this screen.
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

import com.calderel.cloudhrm.Adapter.NoticeAdapter
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.CustomProgressBar
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.MainActivity
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.Modal.NoticeResponse.Datum
import com.calderel.cloudhrm.Modal.NoticeResponse.NoticeResponse
import com.calderel.cloudhrm.R

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Notice : AppCompatActivity() {

    var back:ImageView?=null
    var customProgressBar:CustomProgressBar?=null
    var userData: Data?=null
    /**
     * The list object handed to NoticeAdapter; it is cleared and refilled on each fetch rather
     * than replaced.
     */
    var list:ArrayList<Datum> = ArrayList()
    var recyclerView:RecyclerView?=null
    var adapter:NoticeAdapter?=null
    var txt:TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)

        // The !! throws if PrefManager returns null; a null userData only yields a null employee
        // id below.
        val pref = PrefManager.getInstance(this)!!
        userData = pref.userData

        customProgressBar = CustomProgressBar()

        back = findViewById(R.id.img_back_notice)
        if (back != null) {
            back!!.setOnClickListener {
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            }
        }

        txt = findViewById(R.id.txt)

        recyclerView = findViewById(R.id.recycler_notice)

        // The id is passed through even when null; what the server does with a null id depends on
        // Apiinterface.
        getNotice(userData?.employeeId)
    }



    /**
     * Shows the progress dialog, empties the list and sends the notice request; the callback
     * dismisses the dialog and chooses between recyclerView and txt.
     */
    private fun getNotice(employeeId: String?) {
        if (customProgressBar != null) {
            customProgressBar!!.show(this, "Please Wait...")
        }
        // Without this clear, calling getNotice again would append duplicate notices.
        list.clear()

        val retrofit = Retrofit.Builder()
            .baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiinterface = retrofit.create(Apiinterface::class.java)
        val call = apiinterface.getNoticeResponse(employeeId)
        // The request runs in the background; its callbacks arrive on the main thread, so they
        // update views directly.
        call.enqueue(object : Callback<NoticeResponse> {
            override fun onResponse(
                call: Call<NoticeResponse>,
                response: Response<NoticeResponse>
            ) {
                if (customProgressBar != null) {
                    val dialog = customProgressBar!!.dialog
                    dialog?.dismiss()
                }
                // Only a reply whose status is exactly 1 is treated as success; a null body also
                // fails this test.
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
                        // Copies id, companyId, title, description, longDescription and status
                        // into a fresh Datum; for example, 2 server notices leave 2 rows.
                        for (i in 0 until response.body()!!.data.size) {
                            val id: String = response.body()!!.data.get(i).id
                            val companyid: String = response.body()!!.data.get(i).companyId
                            val title: String = response.body()!!.data.get(i).title
                            val description: String = response.body()!!.data.get(i).description
                            val longdescription: String = response.body()!!.data.get(i).longDescription
                            val status: String = response.body()!!.data.get(i).status


                            val data = Datum()

                            data.id = id
                            data.companyId = companyid
                            data.title = title
                            data.description = description
                            data.longDescription = longdescription
                            data.status = status

                            list.add(data)
                        }
                        val manager: RecyclerView.LayoutManager = LinearLayoutManager(this@Notice)
                        recyclerView!!.layoutManager = manager
                        // A new adapter is created for every successful load and attached with a
                        // new layout manager.
                        adapter = NoticeAdapter(this@Notice, list)
                        recyclerView!!.adapter = adapter
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    // An unsuccessful status is shown the same way as an empty result: the list is
                    // hidden and txt is shown.
                    recyclerView!!.visibility= View.GONE
                    txt!!.visibility=View.VISIBLE
                }
            }

            // On a transport or parse failure the dialog is closed and the Throwable's message is
            // shown in a short toast.
            override fun onFailure(call: Call<NoticeResponse>, t: Throwable) {
                if (customProgressBar != null) {
                    val dialog = customProgressBar!!.dialog
                    dialog?.dismiss()
                }
                Toast.makeText(this@Notice,t.message, Toast.LENGTH_SHORT).show()
                }
            }
        )

    }

}
