/*
 * Runs the sign-in screen. onCreate binds the form views and makes the activity their click
 * handler, and onClick tells the clicked view apart by reference to either toggle password masking
 * or start a login. login sends the credentials through Retrofit asynchronously, and a
 * CustomProgressBar spinner stays up until either callback dismisses it. A response with status 1
 * marks the session logged in, saves the returned user record through PrefManager and opens
 * MainActivity; any other outcome only shows a toast.
 */
package com.calderel.cloudhrm

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.calderel.beffy.AppConfig.SessionManager
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.Modal.LoginResponse.LoginResponse

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginActivity : AppCompatActivity(), View.OnClickListener  {
    private var pDialog: ProgressDialog? = null

    private var editTextUsername: EditText? = null
    private var editTextPassword: EditText? = null

    private var btnLogin: Button? = null

    private var txtRegister: TextView? = null


    var session : SessionManager? = null
    private var imgShowPass: ImageView? = null
    var customProgressBar  : CustomProgressBar? = null

    private var frameLayout: FrameLayout? = null

    private var scrollView: ScrollView? = null
    private var txtForgot: TextView? = null

    var currentFragment: Fragment? = null
    var ft: FragmentTransaction? = null



    /**
     * True while onClick has left the password unmasked; each tap on imgShowPass flips it.
     */
    private var showpass: Boolean = false

    /**
     * Fills every view field that onClick later dereferences with !!, so clicks must not arrive
     * before this has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        frameLayout = findViewById(R.id.frame_login)
        scrollView = findViewById(R.id.scrollview_login)

        txtForgot = findViewById(R.id.forgot)
        customProgressBar = CustomProgressBar()
        session = SessionManager(this@LoginActivity)
        editTextPassword = findViewById(R.id.password_login)
        editTextUsername = findViewById(R.id.username_login)
        imgShowPass = findViewById(R.id.img_showpass)
        pDialog = ProgressDialog(this@LoginActivity)
        btnLogin = findViewById(R.id.btnLogin)

        // The activity itself handles these clicks, and onClick tells the sources apart by
        // identity.
        btnLogin?.setOnClickListener(this)
        imgShowPass?.setOnClickListener(this)
        txtForgot?.setOnClickListener(this)

        txtRegister = findViewById(R.id.signup)

        txtRegister?.setOnClickListener(this)
    }


    override fun onClick(v: View) {

        if (v === imgShowPass) {
            if (showpass) {
                // The selection is read before and restored after the transformation method is
                // swapped, so the cursor stays where the user left it.
                val selection = editTextPassword!!.selectionStart
                val sEnd = editTextPassword!!.selectionEnd
                editTextPassword!!.setTransformationMethod(PasswordTransformationMethod())
                editTextPassword!!.setSelection(selection, sEnd)
                showpass = false
                imgShowPass!!.setImageResource(R.drawable.hide)
            } else {
                val selection = editTextPassword!!.selectionStart
                val sEnd = editTextPassword!!.selectionEnd
                // A null transformation method shows the raw characters.
                editTextPassword!!.transformationMethod = null
                editTextPassword!!.setSelection(selection, sEnd)
                showpass = true
                imgShowPass!!.setImageResource(R.drawable.show)
            }
        }

        if (v === btnLogin) {
            val user = editTextUsername!!.text.toString()
            val password = editTextPassword!!.text.toString()
            when {
                // The network is checked before the fields, so offline even a blank form gets the
                // connection toast. Online, a username of abc with an empty password gets Please
                // enter details and no request is sent.
                Configuration.hasNetworkConnection(
                    this@LoginActivity
                )-> {
                    when {
                        user.isEmpty() ||
                                password.isEmpty() -> Toast.makeText(this@LoginActivity, "Please enter details", Toast.LENGTH_LONG).show()
                        else ->{
                            login(user, password, pDialog, this@LoginActivity, session)
                        }
                    }
                }
                else -> Toast.makeText(
                    this@LoginActivity,
                    "Check your internet connection",
                    Toast.LENGTH_LONG
                ).show()
            }
        }


    }

    override fun onBackPressed() {
        // Asks before leaving. Yes opens the home screen in a new, cleared task and finishes this
        // activity, while No just closes the prompt.
        AlertDialog.Builder(this)
            .setTitle("Really Exit?")
            .setMessage("Are you sure you want to exit?")
            .setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
            .create()
            .show()
    }

    /**
     * Shows the spinner, then builds an OkHttp client with 100-second connect and read timeouts
     * and a fresh Retrofit service for this one call. enqueue runs the request off the main
     * thread, and Retrofit on Android delivers the callbacks on the main thread, where they can
     * touch views.
     */
    fun login(
        user: String,
        pass: String,
        progressDialog: ProgressDialog?,
        loginActivity: FragmentActivity?,
        session: SessionManager?
    ) {

        // This must come before enqueue, because both callbacks read customProgressBar.dialog and
        // only show sets it.
        customProgressBar!!.show(this,"Please Wait...")
        //OkHttpClient built with timeouts
        val client = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .build()


        //API Call

        val call = Retrofit.Builder()
            .baseUrl(Configuration.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Apiinterface::class.java)
            .login(user, pass)

        call.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // The spinner is dismissed before anything else, so every outcome removes it,
                // including the empty-body path.
                customProgressBar!!.dialog.dismiss()
                // An HTTP error status brings no body and goes the failure way.
                val login = response.body() ?: return onFailure(call, HttpException(response))
                Log.d("TAG", "status success" + login.status)
                // Only status 1 counts as success; a null status or any other value, such as 0,
                // falls to the message toast.
                if (login.status != null && login.status == 1) {

                    // The login flag is set before the user record is saved or MainActivity is
                    // opened.
                    session!!.setLogin(true)

                    // Copies login.data into a new Data by position, so this argument order must
                    // match the order of Data's constructor parameters or values land in the wrong
                    // fields.
                    val data = Data(
                        login.data.onrollId,
                        login.data.firstName,
                        login.data.lastName,
                        login.data.fatherName,
                        login.data.dob,
                        login.data.gender,
                        login.data.maritalStatus,
                        login.data.nationality,
                        login.data.passportNo,
                        login.data.address,
                        login.data.city,
                        login.data.country,
                        login.data.mobile,
                        login.data.alternateMobile,
                        login.data.emailId,
                        login.data.resume,
                        login.data.offerLetter,
                        login.data.joiningLetter,
                        login.data.contractPaper,
                        login.data.bankName,
                        login.data.branchName,
                        login.data.accountHolder,
                        login.data.accountNumber,
                        login.data.employeeId,
                        login.data.rfId,
                        login.data.companyId,
                        login.data.department,
                        login.data.designation,
                        login.data.joiningDate,
                        login.data.biometric,
                        login.data.status,
                        login.data.onrollstatus,
                        login.data.addedOn)
                    //Preference
                    PrefManager.getInstance(applicationContext)?.userLogin(data)

                    //Navigate to MainActivity
                    val intentToHome =  Intent(this@LoginActivity,MainActivity::class.java)
                    // MainActivity opens only after the session flag is set and the record has
                    // been handed to PrefManager.
                    startActivity(intentToHome)
                } else {
                    // String concatenation turns a null message into the text null instead of
                    // throwing.
                    Toast.makeText(this@LoginActivity, "" + login.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // This runs for transport failures such as timeouts, for bodies that cannot be
            // converted, and from onResponse when the body is null. In that last case onResponse
            // has already dismissed the spinner.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                customProgressBar?.dialog?.dismiss()
                // On the empty-body path, t is an HttpException, whose message carries the HTTP
                // status code and status text.
                Toast.makeText(this@LoginActivity, t.message, Toast.LENGTH_SHORT).show()
            }

        })

    }

}
