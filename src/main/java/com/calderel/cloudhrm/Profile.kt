/*
 * Shows the signed-in employee's profile. onCreate reads the stored user from PrefManager, binds
 * the views and passes the stored employee id to getProfileData. getProfileData fetches the
 * profile asynchronously and shows a progress dialog until the request ends. The callback either
 * fills the text fields and loads the photo with Picasso, or shows the server's message or the
 * failure text in a toast. The back icon and the system back button both open MainActivity and
 * close this screen.
 */
package com.calderel.cloudhrm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.Modal.ProfileResponse.ProfileResponse
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Profile : AppCompatActivity() {
    /**
     * Read once in onCreate. If nothing is stored, it stays null, and the request is sent with a
     * null employee id.
     */
    var userData: Data? = null
    var name: TextView? = null
    var image: CircleImageView? = null
    var back: ImageView? = null
    var dob: TextView? = null
    var email: TextView? = null
    var mobile: TextView? = null
    var employeeid: TextView? = null
    var gender: TextView? = null
    var city: TextView? = null
    var address: TextView? = null
    var fathername: TextView? = null
    var fullname: TextView? = null
    /**
     * Shown when the request starts and dismissed through its dialog in every callback path.
     */
    var customProgressBar: CustomProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        val prefManager: PrefManager = PrefManager.getInstance(this)!!
        userData = prefManager.userData
        customProgressBar = CustomProgressBar()
        name = findViewById<TextView>(R.id.txt_name_user)
        image = findViewById<CircleImageView>(R.id.userImage)
        fullname = findViewById<TextView>(R.id.full_name)
        email = findViewById<TextView>(R.id.email)
        mobile = findViewById<TextView>(R.id.mobile)
        employeeid = findViewById<TextView>(R.id.employeeid)
        fathername = findViewById<TextView>(R.id.fathername)
        gender = findViewById<TextView>(R.id.gender)
        dob = findViewById<TextView>(R.id.dob)
        city = findViewById<TextView>(R.id.city)
        address = findViewById<TextView>(R.id.address)
        back = findViewById<ImageView>(R.id.img_back_profile)
        // Starts MainActivity explicitly instead of returning to the previous screen, and finish
        // removes this activity from the stack.
        back?.setOnClickListener(View.OnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        })

        // With no stored user, this safe call yields null, and getProfileData still runs.
        val employeeId = userData?.employeeId
        getProfileData(employeeId)
    }

    /**
     * Overrides the default back behaviour so that it does the same as the back icon.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }


    private fun getProfileData(empid: String?) {
        customProgressBar?.show(this, "Please Wait...")
        // A new Retrofit client is built for each call, using Configuration.baseUrl and Gson to
        // parse the JSON body into ProfileResponse.
        val retrofit = Retrofit.Builder()
                .baseUrl(Configuration.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val apiinterface = retrofit.create(Apiinterface::class.java)
        val call = apiinterface.getprofile(empid)
        // The request runs off the main thread, and Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be touched here. The !! throws if getprofile
        // returns null.
        call!!.enqueue(object : Callback<ProfileResponse?> {
            override fun onResponse(call: Call<ProfileResponse?>, response: Response<ProfileResponse?>) {
                // An HTTP error status brings no body and goes the failure way.
                if (response.body() == null) return onFailure(call, HttpException(response))
                val status = response.body()!!.status
                val message = response.body()!!.message
                // Only a status of exactly 1 counts as success. A null status or any other value,
                // such as 0, takes the else branch and shows the server message.
                if (status != null && status == 1) {
                    if (customProgressBar != null) {
                        if (customProgressBar!!.dialog != null) {
                            customProgressBar!!.dialog?.dismiss()
                        }
                    }
                    // Nullable strings are concatenated as text, so a missing last name is shown
                    // as the word null after the first name.
                    name?.setText(response.body()?.data?.firstName + " " + response.body()?.data?.lastName)
                    fullname?.setText(response.body()?.data?.firstName + " " + response.body()?.data?.lastName)
                    email?.setText(response.body()?.data?.emailId)
                    mobile?.setText(response.body()?.data?.mobile)
                    employeeid?.setText(response.body()?.data?.employeeId)
                    fathername?.setText(response.body()?.data?.fatherName)
                    gender?.setText(response.body()?.data?.gender)
                    dob?.setText(response.body()?.data?.dob)
                    city?.setText(response.body()?.data?.city)
                    address?.setText(response.body()?.data?.address)
                    // fit sizes the image to the view's measured bounds. The launcher icon is
                    // shown while loading and again if loading fails.
                    Picasso.get().load(response.body()?.data?.image).fit().centerCrop().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).into(image)
                } else {
                    if (customProgressBar != null) {
                        if (customProgressBar!!.dialog != null) {
                            customProgressBar!!.dialog?.dismiss()
                        }
                    }
                    Toast.makeText(this@Profile, message, Toast.LENGTH_LONG).show()
                }
            }

            // Reached on network or parsing errors, and from onResponse when the body is null.
            // Safe calls let it run even if the dialog was never created.
            override fun onFailure(call: Call<ProfileResponse?>, t: Throwable) {
                customProgressBar?.dialog?.dismiss()
                Toast.makeText(this@Profile, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
