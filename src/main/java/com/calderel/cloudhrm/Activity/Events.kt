/*
 * Lists company events for the signed-in employee, loaded from the server when the screen opens.
 * onCreate pulls the saved login data, hooks the back arrow to MainActivity and looks up the
 * views, then hands the employee id to getEvents. getEvents shows a progress dialog and enqueues
 * the request. In the callback the dialog is dismissed, and the result either fills list behind an
 * EventsAdapter or replaces the list with the txt message. View lookups have to precede getEvents
 * because the callback uses them with !!.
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

import com.calderel.cloudhrm.Adapter.EventsAdapter
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.CustomProgressBar
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.MainActivity
import com.calderel.cloudhrm.Modal.EventsResponse.Datum
import com.calderel.cloudhrm.Modal.EventsResponse.EventsResponse
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.R

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Events : AppCompatActivity() {
    /**
     * Saved login data; only employeeId is used, passed as null when no user is stored.
     */
    var userData: Data? = null
    var recyclerView: RecyclerView? = null
    var txt: TextView? = null
    var customProgressBar: CustomProgressBar? = null
    var adapter: EventsAdapter? = null
    var back: ImageView? = null
    /**
     * Backing rows for EventsAdapter, emptied before each request so results never accumulate
     * across fetches.
     */
    var list: ArrayList<Datum> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)
        // Asserted non-null; a missing instance throws here, before the layout's views are looked
        // up.
        val preferenceManager = PrefManager.getInstance(this)!!
        userData = preferenceManager.userData
        customProgressBar = CustomProgressBar()
        back = findViewById(R.id.img_back_events)
        // Navigates to MainActivity explicitly and finishes this activity so it is not left
        // beneath.
        back?.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        txt = findViewById(R.id.txt)
        recyclerView = findViewById(R.id.recycler_events)
        getEvents(
            userData?.employeeId
        )
    }

    /**
     * Fetches events for employeeId and updates the views from the callback; the caller gets no
     * result back.
     */
    private fun getEvents(employeeId: String?) {
        customProgressBar?.show(
            this,
            "Please Wait..."
        )
        list.clear()
        // A Retrofit client with a Gson converter is created for each fetch rather than reused.
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(
            Apiinterface::class.java
        )
        val call = apiInterface.getEventsResponse(employeeId)
        // Asynchronous call; Retrofit on Android posts these callbacks to the main thread, so UI
        // updates here are allowed.
        call.enqueue(object : Callback<EventsResponse?> {
            override fun onResponse(
                call: Call<EventsResponse?>,
                response: Response<EventsResponse?>
            ) {
                customProgressBar?.dialog?.dismiss()
                // A missing body, as with an HTTP error, yields a null status, which falls to the
                // else branch.
                val status =
                    response.body()?.status
                if (status == 1) {
                    // An empty data array with status 1 shows the txt message and skips the
                    // adapter setup below.
                    if (response.body()!!.data.size == 0) {
                        recyclerView!!.visibility = View.GONE
                        txt!!.visibility = View.VISIBLE
                        return
                    } else {
                        recyclerView!!.visibility = View.VISIBLE
                        txt!!.visibility = View.GONE
                        // Each item's six fields are copied into a new Datum; for 2 events list
                        // holds 2 entries in server order.
                        for (i in 0 until response.body()!!.data.size) {
                            val id: String = response.body()!!.data[i].id
                            val companyId: String = response.body()!!.data[i].companyId
                            val eName: String = response.body()!!.data[i].ename
                            val sDate: String = response.body()!!.data[i].sdate
                            val eDate: String = response.body()!!.data[i].edate
                            val addedOn: String = response.body()!!.data[i].addedOn
                            val datum = Datum()
                            datum.id = id
                            datum.companyId = companyId
                            datum.ename = eName
                            datum.sdate = sDate
                            datum.edate = eDate
                            datum.addedOn = addedOn
                            list.add(datum)
                        }
                        val layoutManager =
                            LinearLayoutManager(this@Events)
                        // Layout manager and adapter are recreated on every successful reply, both
                        // pointing at list.
                        recyclerView!!.setLayoutManager(layoutManager)
                        adapter = EventsAdapter(
                                this@Events,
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

            // Covers transport and parse failures: closes the dialog if one exists and toasts the
            // error message, without changing which view is visible.
            override fun onFailure(call: Call<EventsResponse?>, t: Throwable) {
                if (customProgressBar != null) {
                    if (customProgressBar!!.dialog != null) {
                        customProgressBar!!.dialog?.dismiss()
                    }
                }
                Toast.makeText(
                    this@Events,
                    t.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}
