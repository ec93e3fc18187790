/*
 * Shows the signed-in employee's awards in a list, fetched from the server each time the screen is
 * created. onCreate reads the stored login data, wires the back arrow and finds the views, then
 * calls getAwards with the employee id. getAwards shows a progress dialog and enqueues the
 * request. Its callback dismisses the dialog and then either fills list and attaches an adapter,
 * or hides the list and shows txt. Both views must be found before getAwards runs, since the
 * callback dereferences them with !!.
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

import com.calderel.cloudhrm.Adapter.AwardsAdapter
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.CustomProgressBar
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.MainActivity
import com.calderel.cloudhrm.Modal.AwardsResponse.AwardsResponse
import com.calderel.cloudhrm.Modal.AwardsResponse.Datum
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.R

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Awards : AppCompatActivity() {
    /**
     * Login data kept by PrefManager; only employeeId is read from it, and if userData is null the
     * request is sent with a null id.
     */
    var userData: Data? = null
    var recyclerView: RecyclerView? = null
    var txt: TextView? = null
    var customProgressBar: CustomProgressBar? = null
    var adapter: AwardsAdapter? = null
    var back: ImageView? = null
    /**
     * Rows handed to AwardsAdapter; cleared at the start of every getAwards call so a repeat fetch
     * does not append duplicates.
     */
    var list: ArrayList<Datum> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_awards)
        // The instance is asserted non-null, so a null here throws before any view is set up.
        val preferenceManager = PrefManager.getInstance(this)!!
        userData = preferenceManager.userData
        customProgressBar = CustomProgressBar()
        back = findViewById(R.id.img_back_awards)
        // Back starts MainActivity and finishes this screen, rather than just popping the back
        // stack.
        back?.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        txt = findViewById(R.id.txt)
        recyclerView = findViewById(R.id.recycler_awards)
        // Called last, after both views are assigned, because the response handler uses
        // recyclerView and txt with !!.
        getAwards(
            userData?.employeeId
        )
    }

    private fun getAwards(employeeId: String?) {
        customProgressBar?.show(
            this,
            "Please Wait..."
        )
        list.clear()
        // A new Retrofit client is built on every call, with Gson mapping the JSON body into
        // AwardsResponse.
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(
            Apiinterface::class.java
        )
        val call = apiInterface.getAwardsResponse(employeeId)
        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so views can be changed here.
        call.enqueue(object : Callback<AwardsResponse?> {
            override fun onResponse(
                call: Call<AwardsResponse?>,
                response: Response<AwardsResponse?>
            ) {
                customProgressBar?.dialog?.dismiss()
                // For a non-2xx reply body() is null, so status is null and the else branch below
                // shows txt.
                val status =
                    response.body()?.status
                // Only status 1 counts as success; any other value, such as 0, hides the list.
                if (status == 1) {
                    if (response.body()!!.data.size == 0) {
                        recyclerView!!.visibility = View.GONE
                        txt!!.visibility = View.VISIBLE
                        return
                    } else {
                        recyclerView!!.visibility = View.VISIBLE
                        txt!!.visibility = View.GONE
                        // Copies seven fields of each item into a fresh Datum; a reply with 3
                        // items leaves list with 3 entries and 3 rows on screen.
                        for (i in 0 until response.body()!!.data.size) {
                            val firstName: String = response.body()!!.data[i].firstName
                            val lastName: String = response.body()!!.data[i].lastName
                            val title: String = response.body()!!.data[i].title
                            val gift: String = response.body()!!.data[i].gift
                            val amount: String = response.body()!!.data[i].amount
                            val awardDate: String = response.body()!!.data[i].month
                            val designation: String = response.body()!!.data[i].designation
                            val datum = Datum()
                            datum.firstName = firstName
                            datum.lastName = lastName
                            datum.title = title
                            datum.gift = gift
                            datum.amount = amount
                            datum.month = awardDate
                            datum.designation = designation
                            list.add(datum)
                        }
                        // A new layout manager and adapter are set on each successful response,
                        // both bound to the shared list.
                        val layoutManager =
                            LinearLayoutManager(this@Awards)
                        recyclerView!!.setLayoutManager(layoutManager)
                        adapter = AwardsAdapter(
                                this@Awards,
                                list
                        )
                        recyclerView!!.setAdapter(adapter)
                        adapter!!.notifyDataSetChanged()
                    }
                } else {
                    recyclerView!!.visibility = View.GONE
                    txt!!.visibility = View.VISIBLE
                }
            }

            // Reached on network or parsing errors; the dialog is closed and the throwable's
            // message is toasted, while view visibility stays as the layout left it.
            override fun onFailure(call: Call<AwardsResponse?>, t: Throwable) {
                if (customProgressBar != null) {
                    if (customProgressBar!!.dialog != null) {
                        customProgressBar!!.dialog?.dismiss()
                    }
                }
                Toast.makeText(
                    this@Awards,
                    t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}
