/*
 * Runs the leave request screen: it loads leave categories for the stored user's company into a
 * spinner, lets the user pick start and end dates, and sends the request. The user data read from
 * PrefManager supplies the company id for the category fetch and the employee id for the request.
 * The spinner listener fills name, and the two date buttons keep the chosen dates as their own
 * text. Submit checks these in order and calls applyLeave only when every check passes.
 */
package com.calderel.cloudhrm

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.Modal.LeaveCategoryResponse.LeaveCategoryResponse
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Apply_Leave : AppCompatActivity() {
    var spinnerArrayAdapter: ArrayAdapter<String>? = null
    var start: Button? = null
    var end: Button? = null
    var edit: EditText? = null
    /**
     * Shared by the spinner adapter and the selection listener. The placeholder is added in
     * onCreate before the fetch starts, so it stays at index 0.
     */
    var categoryNames = ArrayList<String>()
    var spinner: Spinner? = null
    var submit: Button? = null
    var back: ImageView? = null
    /**
     * Reset to today's date on every click of either date button, so a picker always opens on the
     * current date, not on one chosen before.
     */
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    /**
     * Last category text chosen in the spinner. It stays null until a selection event fires, and
     * applyLeave sends it as the category.
     */
    var name: String? = null
    var userData: Data? = null
    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_leave)
        val prefManager = PrefManager.getInstance(this)!!
        userData = prefManager.userData
        spinner = findViewById(R.id.spinner)
        start = findViewById(R.id.startdate)
        end = findViewById(R.id.enddate)
        edit = findViewById(R.id.reason)
        submit = findViewById(R.id.submit)
        // Submit compares the selected item against this same literal to detect that no real
        // category was chosen.
        categoryNames.add("Select Leave Category")
        fetchLeaveCategories(userData?.companyId)
        if (spinner != null) {
            spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                    val selState = parent.getItemAtPosition(position).toString()
                    // Copies the entry equal to the selected text. Choosing the placeholder sets
                    // name to the placeholder text, which submit then rejects.
                    for (j in categoryNames.indices) {
                        if (selState == categoryNames[j]) {
                            name = categoryNames[j]
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        if (start != null) {
            start!!.setOnClickListener {
                // Get Current Date
                val c = Calendar.getInstance()
                // Calendar.MONTH is zero-based, and DatePickerDialog takes it in that form.
                mYear = c[Calendar.YEAR]
                mMonth = c[Calendar.MONTH]
                mDay = c[Calendar.DAY_OF_MONTH]
                val datePickerDialog = DatePickerDialog(this@Apply_Leave,
                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            if (start != null) {
                                // Converts the picker's zero-based month to human form without
                                // zero padding. For example, 5 March 2024 arrives as month 2 and
                                // becomes "5-3-2024". This text is later sent as the start date.
                                start!!.text = "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year
                            }
                        }, mYear, mMonth, mDay)
                datePickerDialog.show()
            }
        }
        if (end != null) {
            end!!.setOnClickListener {
                // Get Current Date
                val c = Calendar.getInstance()
                mYear = c[Calendar.YEAR]
                mMonth = c[Calendar.MONTH]
                mDay = c[Calendar.DAY_OF_MONTH]
                val datePickerDialog = DatePickerDialog(this@Apply_Leave,
                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            if (end != null) {
                                end!!.text = "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year
                            }
                        }, mYear, mMonth, mDay)
                datePickerDialog.show()
            }
        }
        if (submit != null) {
            submit!!.setOnClickListener {
                // The first failing check shows its message and stops. No check compares the end
                // date with the start date.
                if (spinner?.selectedItem == "Select Leave Category") {
                    Toast.makeText(this@Apply_Leave, "Select Leave Category", Toast.LENGTH_SHORT).show()
                } else if (start?.text == "Start Date") {
                    Toast.makeText(this@Apply_Leave, "Select Form Date", Toast.LENGTH_SHORT).show()
                } else if (end?.text == "End Date") {
                    Toast.makeText(this@Apply_Leave, "Select To Date", Toast.LENGTH_SHORT).show()
                } else if (edit?.text.toString().length == 0) {
                    // An empty reason marks the field with an inline error rather than a toast.
                    edit?.setError("Enter Reason")
                } else {
                    val reason = findViewById<EditText>(R.id.reason).text.toString()
                    // userData is null-safe here, so a missing stored user sends a null employee
                    // id rather than throwing.
                    applyLeave(userData?.employeeId, name, start?.text.toString(), end?.text.toString(), reason)
                }
            }
        }
        back = findViewById(R.id.imgback_add_money)
        if (back != null) {
            back!!.setOnClickListener {
                // Opens MainActivity and finishes this screen, so back does not return here.
                val intent = Intent(this@Apply_Leave, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Builds a new Retrofit instance with the default client on each call. Retrofit on Android
     * runs these callbacks on the main thread, so the adapter can be set directly. A
     * non-successful HTTP status leaves the spinner with only the placeholder.
     */
    private fun fetchLeaveCategories(companyid: String?) {
        var retrofit = Retrofit.Builder()
                .baseUrl(Configuration.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val request = retrofit.create(Apiinterface::class.java)
        val call = request.getLeaveCategory(companyid)
        call.enqueue(object : Callback<LeaveCategoryResponse?> {
            override fun onResponse(call: Call<LeaveCategoryResponse?>, response: Response<LeaveCategoryResponse?>) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString())
                        // Categories are appended after the placeholder without clearing
                        // categoryNames first.
                        for (i in response.body()!!.data.indices) {
                            categoryNames.add(response.body()!!.data[i].getlCategory())
                        }
                        // The adapter holds categoryNames itself, so index 0 stays the
                        // placeholder.
                        spinnerArrayAdapter = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_dropdown_item, categoryNames)
                        // The spinner shows no categories until this adapter is attached, because
                        // onCreate sets none.
                        spinnerArrayAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner!!.adapter = spinnerArrayAdapter
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response")
                    }
                }
            }

            override fun onFailure(call: Call<LeaveCategoryResponse?>, t: Throwable) {
                // Shows the throwable's string form, such as a network or parse error.
                Toast.makeText(applicationContext, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Lenient Gson accepts JSON that strict parsing would reject. The connect and read timeouts
     * are 200 seconds each, longer than the default client used for the category fetch. The
     * constant "App" is always passed as the final argument.
     */
    private fun applyLeave(id: String?, name: String?, start: String, end: String, reason: String) {
        val gson = GsonBuilder()
                .setLenient()
                .create()
        var client = OkHttpClient.Builder()
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS).build()
        var retrofit = Retrofit.Builder()
                .baseUrl(Configuration.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        val request = retrofit.create(Apiinterface::class.java)
        val call = request.getApplyLeave(id, name, start, end, reason, "App")
        call.enqueue(object : Callback<LeaveCategoryResponse?> {
            override fun onResponse(call: Call<LeaveCategoryResponse?>, response: Response<LeaveCategoryResponse?>) {
                // An HTTP error status brings no body and goes the failure way.
                if (response.body() == null) return onFailure(call, HttpException(response))
                // The server's message is shown as is, whatever the result it reports.
                Toast.makeText(applicationContext, response.body()?.message, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<LeaveCategoryResponse?>, t: Throwable) {
                // Also receives the HttpException built above, so an HTTP error status shows its
                // string form here.
                Toast.makeText(applicationContext, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
