/*
 * Runs the employee dashboard: onCreate loads the stored user, asks for location permission, reads
 * coordinates from GPSTracker, wires the navigation drawer and starts five independent Retrofit
 * requests (entry time, profile, attendance summary, birthdays, notices) whose callbacks fill the
 * views. Swipe-to-refresh repeats the same five requests. The Enter/Exit button is a two-state
 * toggle kept in timerStarted: it posts an entry or an exit with the current lat/lon, and a
 * successful post asks the server for the entry time again, which sets the button label and, when
 * an entry is open, seeds elapsedSeconds and starts the on-screen clock. lat and lon are written
 * by onCreate and onRequestPermissionsResult and read by startStopTimer, while timerHandler's
 * clock is cleared on exit and in onDestroy. Logout wipes the stored preferences and returns to
 * LoginActivity.
 */
package com.calderel.cloudhrm

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calderel.beffy.AppConfig.SessionManager
import com.calderel.cloudhrm.Activity.Awards
import com.calderel.cloudhrm.Activity.Events
import com.calderel.cloudhrm.Activity.LeaveList
import com.calderel.cloudhrm.Activity.Notice
import com.calderel.cloudhrm.Adapter.BirthdayAdapter
import com.calderel.cloudhrm.Adapter.NoticeAdapter
import com.calderel.cloudhrm.AppConfig.Configuration
import com.calderel.cloudhrm.AppConfig.GPSTracker
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.calderel.cloudhrm.Interface.Apiinterface
import com.calderel.cloudhrm.Modal.AttendanceResponse.AttendanceResponse
import com.calderel.cloudhrm.Modal.Birthday_Response.BirthdayResponse
import com.calderel.cloudhrm.Modal.Birthday_Response.Datum
import com.calderel.cloudhrm.Modal.EntryTimeResponse.EntryTimeResponse
import com.calderel.cloudhrm.Modal.LoginResponse.Data
import com.calderel.cloudhrm.Modal.NoticeResponse.NoticeResponse
import com.calderel.cloudhrm.Modal.ProfileResponse.ProfileResponse
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private var serviceIntent: Intent? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var drawerLayout: DrawerLayout
    var navigationView: NavigationView? = null
    lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    var session: SessionManager? = null
    var name: TextView? = null
    var attendance: TextView? = null
    var rfid: TextView? = null
    var leaves: TextView? = null
    var awards: TextView? = null
    var employeetype: TextView? = null
    var employeeid: TextView? = null
    var department: TextView? = null
    var button: Button? = null
    var time: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Birthday rows that back BirthdayAdapter; getBirthday clears and refills this same list
     * instance on each successful response.
     */
    var list = ArrayList<Datum>()
    var adapter: BirthdayAdapter? = null
    private var recyclerViewNotice: RecyclerView? = null
    /**
     * Notice rows that back NoticeAdapter; getNotice clears and refills it the same way
     * getBirthday handles the birthday list.
     */
    var noticeList = ArrayList<com.calderel.cloudhrm.Modal.NoticeResponse.Datum>()
    var noticeAdapter: NoticeAdapter? = null
    var birthdaytxt: TextView? = null
    var txt: TextView? = null
    var scroll: NestedScrollView? = null
    /**
     * Entry date and entry time from the server, joined with one space so the pattern yyyy-MM-dd
     * HH:mm:ss in getEntryTime can parse it.
     */
    var entrytime: String? = null
    /**
     * Wall-clock time at creation, formatted by onCreate as HH:mm:ss, for example 09:05:30.
     */
    var currentTime: String? = null
    var userData: Data? = null
    var employeeImage: CircleImageView? = null
    var txtName: TextView? = null
    var txtEmail: TextView? = null
    var profileImage: CircleImageView? = null
    var customProgressBar: CustomProgressBar? = null
    var gpsTracker: GPSTracker? = null
    /**
     * Stay null until a GPSTracker read succeeds; startStopTimer treats null or exactly 0.0 as
     * having no location fix.
     */
    var lat: Double? = null
    var lon: Double? = null
    /**
     * Coarse and fine location are requested together under REQUEST_PERMISSIONS;
     * onRequestPermissionsResult looks only at index 0 of the results, which is the coarse entry
     * in this order.
     */
    private val PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    private val REQUEST_PERMISSIONS = 1


    /**
     * True while the server reports an open entry. It decides whether a button press posts an exit
     * (stopTimer) or an entry (startTimer).
     */
    private var timerStarted = false
    /**
     * Seconds shown by the clock. getEntryTime seeds it from the server entry time, and each clock
     * tick adds one.
     */
    private var elapsedSeconds = 0
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the clock's Runnable can update views directly.
     */
    private val timerHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The !! throws if PrefManager has no instance. userData itself may be null, and every
        // request below then sends a null id through the ?. calls.
        userData = PrefManager.getInstance(this@MainActivity)!!.userData
        customProgressBar = CustomProgressBar()
        session = SessionManager(this)
        // The permission request is asynchronous, so the tracker below is read before the user
        // answers. After a grant, onRequestPermissionsResult builds a new tracker and reads it
        // again.
        checkLocationPermission();
        gpsTracker = GPSTracker(this)
        // Coordinates are set only when the tracker reports it can locate. Otherwise they stay
        // null, and a button press runs the permission check again instead of posting.
        if (gpsTracker!!.canGetLocation) {
            lat = gpsTracker!!.latitude
            lon = gpsTracker!!.longitude
        }
        // For example, 9 hours 5 minutes 30 seconds formats as 09:05:30.
        val pattern = "HH:mm:ss"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        currentTime = simpleDateFormat.format(Date())
        drawerLayout = findViewById(R.id.drawer_layout)
        // Links the toolbar's navigation icon to the drawer. syncState, called after the listener
        // is added, draws the icon to match the drawer's current open or closed state.
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, findViewById<Toolbar>(
                R.id.toolbar
            ),
            R.string.nav_open,
            R.string.nav_close
        )

        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        actionBarDrawerToggle.drawerArrowDrawable.color = resources.getColor(R.color.purple_700)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        navigationView = findViewById(R.id.nav_view)

        name = findViewById(R.id.name)
        employeetype = findViewById(R.id.employeetype)
        employeeid = findViewById(R.id.employeeid)
        rfid = findViewById(R.id.rfid)
        department = findViewById(R.id.department)
        employeeImage = findViewById(R.id.userimage)
        attendance = findViewById(R.id.attendance)
        leaves = findViewById(R.id.leaves)
        awards = findViewById(R.id.awards)
        birthdaytxt = findViewById(R.id.birthtext)
        txt = findViewById(R.id.nodata)
        recyclerView = findViewById(R.id.recycler_birthday)
        scroll = findViewById(R.id.scroll)
        recyclerViewNotice = findViewById(R.id.recycler_notice)
        time = findViewById(R.id.time)
        // Header view 0 is the drawer header, which holds the name, email and avatar that
        // profile() fills.
        txtName = navigationView!!.getHeaderView(0).findViewById(R.id.nav_name)
        txtEmail = navigationView!!.getHeaderView(0).findViewById(R.id.nav_email)
        profileImage = navigationView!!.getHeaderView(0).findViewById(R.id.profile_imageView)
        navigationView?.setNavigationItemSelectedListener(this)
        // These requests run concurrently, and Retrofit delivers their callbacks on the main
        // thread only after onCreate returns. That is why button, which is looked up a few lines
        // later, is already assigned when getEntryTime's callback uses it.
        getEntryTime(userData?.employeeId)
        profile(userData?.employeeId)
        attendance(userData?.employeeId)
        getBirthday()
        getNotice(userData?.employeeId)
        button = findViewById(R.id.button);
        // Every press goes through startStopTimer, which checks for a location fix before posting
        // an entry or an exit.
        button?.setOnClickListener{
            startStopTimer()
        }
        swipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout)
        // A pull repeats all five requests. The spinner is cleared after a fixed 3000 ms delay,
        // not when the responses arrive, so it can stop before or after the data changes.
        swipeRefreshLayout?.setOnRefreshListener {
            getEntryTime(userData?.employeeId)
            profile(userData?.employeeId)
            attendance(userData?.employeeId)
            getBirthday()
            getNotice(userData?.employeeId)
            Handler().postDelayed(
                {
                    swipeRefreshLayout?.isRefreshing = false
                },
                3000
            )
        }
    }


    fun checkLocationPermission() {
        // When fine location is already granted, both branches request again and then check GPS.
        // When it is not granted, the request goes through requestLocationPermission and gpsCheck
        // is not called on this path.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
                gpsCheck()
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
                gpsCheck()
            }
        } else {
            requestLocationPermission()
        }
    }

    /**
     * The rationale dialog appears only when the system reports that the user declined before. OK
     * asks again, and Cancel closes the dialog without asking.
     */
    private fun requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            AlertDialog.Builder(this)
                .setTitle("Permission Needed")
                .setMessage("Permission is needed to access Location from your device...")
                .setPositiveButton(
                    "OK"
                ) { dialog, which ->
                    ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS,
                        REQUEST_PERMISSIONS
                    )
                }.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
                .create().show()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
        }
    }

    /**
     * Only REQUEST_PERMISSIONS is handled. On a grant, a fresh GPSTracker is built so lat/lon
     * reflect the newly allowed access. An empty result array, which can happen when the request
     * is interrupted, falls into the toast branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gpsTracker = GPSTracker(this)
                if (gpsTracker!!.canGetLocation) {
                    lat = gpsTracker!!.latitude
                    lon = gpsTracker!!.longitude
                }
            } else {
                Toast.makeText(this, "Please allow the Permission", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Both coordinates must be non-null and nonzero. For example, lat 0.0 with any lon sends the
     * user through the permission flow instead of posting attendance.
     */
    private fun startStopTimer() {
        if (lat != null && lon != null && lat!=0.0 && lon!=0.0) {
            if (timerStarted) stopTimer() else startTimer()
        }else{
            checkLocationPermission()
        }
    }

    /**
     * startStopTimer, the only caller, has already checked that lat and lon are non-null, so these
     * !! hold. "A" and "APP" are passed through unchanged as status and source.
     */
    private fun startTimer() {
        getEntry(userData?.employeeId, userData?.companyId,lat!!,lon!!,"A","APP")
    }

    /**
     * As in startTimer, the coordinates were checked by startStopTimer before this runs.
     */
    private fun stopTimer() {
       getExit(userData?.employeeId,lat!!,lon!!)
    }

    /**
     * Each call replaces the clock's Runnable on the main thread, which reposts itself every
     * 1000 ms until an exit or onDestroy removes it.
     */
    private fun runTimer() {
        // Clearing first keeps a single ticking Runnable. Without it, each status-1 entry-time
        // response (after an entry or a refresh) would add another loop, and the count would
        // advance two or more seconds per real second.
        timerHandler.removeCallbacksAndMessages(null)
        timerHandler.post(object : Runnable {
            override fun run() {
                if (time != null) {
                    // The current value is shown before the increment, so the first tick displays
                    // exactly the seeded value.
                    time!!.text = "Hours : ${getTimeStringFromSeconds(elapsedSeconds)}"
                }
                elapsedSeconds++
                timerHandler.postDelayed(this, 1000)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun getTimeStringFromSeconds(time: Int): String {
        val hours: Int = time / 3600
        val minutes: Int = time % 3600 / 60
        val seconds: Int = time % 60

        return makeTimeString(hours, minutes, seconds)
    }

    @SuppressLint("DefaultLocale")
    private fun makeTimeString(hour: Int, min: Int, sec: Int): String =
        String.format("%02d:%02d:%02d", hour, min, sec)


    /**
     * Each item opens its screen. Dashboard starts a new MainActivity on top instead of reusing
     * this one. Logout shows a progress dialog and runs logout after 2000 ms. In every case the
     * drawer is closed, and true is returned so the item is treated as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_dashboard -> {
                startActivity(Intent(this, MainActivity::class.java))
            }
            R.id.apply_leave -> startActivity(Intent(this, Apply_Leave::class.java))
            R.id.nav_leave -> startActivity(Intent(this, LeaveList::class.java))
            R.id.nav_notice -> startActivity(Intent(this, Notice::class.java))
            R.id.nav_awards -> startActivity(Intent(this, Awards::class.java))
            R.id.nav_profile -> startActivity(Intent(this, Profile::class.java))
            R.id.nav_logout -> {
                try {
                    // If showing the dialog throws, the error is printed and the delayed logout is
                    // still scheduled.
                    customProgressBar!!.show(this, "Logging out...")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Handler().postDelayed({
                    logout()
                }, 2000)
            }
            R.id.nav_events -> startActivity(Intent(this, Events::class.java))

        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Clears PrefManager's session and all default shared preferences, then finishes this activity
     * so Back from the login screen does not return to the dashboard.
     */
    private fun logout() {
        PrefManager.getInstance(this)!!.logout()
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply()
        customProgressBar?.dialog?.dismiss()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * The drawer toggle consumes taps on the toolbar's navigation icon; other items go to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }


    /**
     * Asks the server whether an entry is open for this employee. Like every request method here,
     * it builds a new Retrofit instance on each call.
     */
    fun getEntryTime(employeeId: String?) {
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response = retrofit.create(Apiinterface::class.java).getEntryTime(employeeId)
        response.enqueue(object : Callback<EntryTimeResponse> {
            override fun onResponse(
                call: Call<EntryTimeResponse>,
                response: Response<EntryTimeResponse>
            ) {
                // The status code decides the button state: 1 with data shows "Exit" and starts
                // the timer, 0 shows "Enter", and 2 hides both the button and the time label. Any
                // other value, or no body as with a non-2xx response, leaves the UI untouched.
                when (response.body()?.status) {
                    1 -> {
                        if (response.body()?.data != null) {
                            // Only the first element of data is used. entryDate and entryTime are
                            // joined with a space to fit the yyyy-MM-dd HH:mm:ss pattern parsed
                            // below.
                            entrytime = "${response.body()?.data?.get(0)?.entryDate} ${
                                response.body()?.data?.get(0)?.entryTime
                            }"
                            val outputFormat: DateFormat =
                                SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
                            // The current time is formatted to text and parsed back with the same
                            // pattern, which drops the milliseconds, so the difference below is in
                            // whole seconds.
                            val inputDate: String = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.getDefault())
                                .format(Calendar.getInstance().time)
                            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // Both parses use the device's default time zone, so the server's
                            // entry time is read as device-local time.
                            val date1 = formatter.parse(entrytime)
                            val date2 = outputFormat.parse(inputDate)
                            Log.d(ContentValues.TAG, "onResponse: $date1")
                            Log.d(ContentValues.TAG, "onResponse: $date2")
                            // seconds elapsed since the recorded entry
                            val secondsSinceEntry = date2.time / 1000 - date1.time / 1000
                            Log.d(ContentValues.TAG, "onResponseess: $secondsSinceEntry")
                            elapsedSeconds = secondsSinceEntry.toInt()
                            // Restarts the clock from the seeded value; runTimer drops any loop
                            // that is already running.
                            runTimer()
                            button?.visibility = View.VISIBLE
                            button?.text = "Exit"
                            button?.setBackgroundColor(resources.getColor(R.color.Red))
                            timerStarted=true
                        }
                    }
                    0 -> {
                        button?.visibility = View.VISIBLE
                        button?.text="Enter"
                        button?.setBackgroundColor(resources.getColor(R.color.Green))
                        timerStarted=false
                    }
                    // Status 2 hides both the button and the clock label, so the user cannot post
                    // an entry or exit from this screen.
                    2 -> {
                        button?.visibility= View.GONE
                        timerStarted=false
                        time?.visibility = View.GONE
                    }
                }
            }

            // Shows the Throwable's toString, which includes its class name and message.
            override fun onFailure(call: Call<EntryTimeResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Loads the profile card and the drawer header. The progress dialog shown here is dismissed in
     * both callbacks.
     */
    fun profile(employeeId: String?) {
        customProgressBar?.show(this, "Please Wait...")
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response = retrofit.create(Apiinterface::class.java).getprofile(employeeId)
        response.enqueue(object : Callback<ProfileResponse> {
            override fun onResponse(
                call: Call<ProfileResponse>,
                response: Response<ProfileResponse>
            ) {
                customProgressBar?.dialog?.dismiss()
                // A missing body, as with a non-2xx response, is sent to onFailure as an
                // HttpException, so the same dismissal and toast path runs.
                if (response.body() == null) return onFailure(call, HttpException(response))
                when (response.body()!!.status) {
                    1 -> {
                        if (name != null) {
                            // Kotlin string templates print a null field as the text "null", so a
                            // missing last name shows as the first name followed by "null".
                            name!!.text = "${response.body()?.data?.firstName} ${
                                response.body()?.data?.lastName
                            }"
                        }
                        if (employeetype != null) {
                            employeetype!!.text = "(${response.body()?.data?.designation})"
                        }
                        if (employeeid != null) {
                            employeeid!!.text = response.body()?.data?.employeeId
                        }
                        if (rfid != null) {
                            rfid!!.text = response.body()?.data?.rfId
                        }
                        if (department != null) {
                            department!!.text = "${response.body()?.data?.department} Department"
                        }
                        if (txtName != null) {
                            txtName!!.text = "${response.body()?.data?.firstName} ${
                                response.body()?.data?.lastName
                            }"
                        }
                        if (txtEmail != null) {
                            txtEmail!!.text = response.body()?.data?.companyEmail
                        }
                        // The same image URL goes into the card avatar and the drawer avatar. The
                        // launcher icon is shown while loading and on error, and fit() waits until
                        // the target view has been measured.
                        Picasso.get()
                            .load(response.body()?.data?.image).fit()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round).into(employeeImage)
                        Picasso.get()
                            .load(response.body()?.data?.image).fit()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_launcher_round)
                            .error(R.mipmap.ic_launcher_round).into(profileImage)
                    }
                    else -> Toast.makeText(
                        this@MainActivity,
                        response.body()?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                customProgressBar?.dialog?.dismiss()
                Toast.makeText(this@MainActivity, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fills the attendance summary without a progress dialog. A null body is routed to onFailure,
     * as in profile.
     */
    fun attendance(employeeId: String?) {
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response = retrofit.create(Apiinterface::class.java).getAttendance(employeeId)
        response.enqueue(object : Callback<AttendanceResponse> {
            override fun onResponse(
                call: Call<AttendanceResponse>,
                response: Response<AttendanceResponse>
            ) {
                if (response.body() == null) return onFailure(call, HttpException(response))
                when (response.body()!!.status) {
                    1 -> {
                        if (attendance != null) {
                            // Shows attended days over the month's total, for example 18/30.
                            attendance!!.text = "${response.body()?.data?.attendance}/${
                                response.body()?.data?.monthTotalDays
                            }"
                        }
                        if (leaves != null) {
                            // toString on a null value gives "null", so a missing leave count
                            // displays that text.
                            leaves!!.text = response.body()?.data?.leave.toString()
                        }
                        if (awards != null) {
                            awards!!.text = response.body()?.data?.awards.toString()
                        }
                    }
                    else -> Toast.makeText(
                        this@MainActivity,
                        response.body()?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun getBirthday() {
        // The list is cleared and refilled, and a new adapter is built around it, on every
        // response that brings birthdays.
        val apiService = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(Apiinterface::class.java)
        // Birthdays are requested by company id, not by employee id.
        val birthdayResponseCall = apiService.getBirthdayResponse(userData?.companyId)
        birthdayResponseCall.enqueue(object : Callback<BirthdayResponse?> {
            override fun onResponse(
                call: Call<BirthdayResponse?>,
                response: Response<BirthdayResponse?>
            ) {
                // A missing body makes the status null and falls to else, which hides the list and
                // shows the empty-state text. onFailure runs only on transport errors here.
                when (response.body()?.status) {
                    1 -> {
                        // data is read with !!, so a status-1 body without data throws here.
                        if (response.body()!!.data.size == 0) {
                            recyclerView!!.visibility = View.GONE
                            birthdaytxt!!.visibility = View.VISIBLE
                        } else {
                            recyclerView!!.visibility = View.VISIBLE
                            birthdaytxt!!.visibility = View.GONE
                            val size = response.body()!!.data.size
                            list.clear()
                            // Only five fields are copied into fresh Datum objects; any other
                            // field of a server row is not carried into the list.
                            for (i in 0 until size) {
                                val firstName = response.body()!!.data[i].firstName
                                val lastName = response.body()!!.data[i].lastName
                                val dob = response.body()!!.data[i].dob
                                val designation = response.body()!!.data[i].designation
                                val image = response.body()!!.data[i].image
                                val birthday = Datum()
                                birthday.firstName = firstName
                                birthday.lastName = lastName
                                birthday.dob = dob
                                birthday.designation = designation
                                birthday.image = image
                                list.add(birthday)
                            }
                            // A new layout manager and adapter are installed on every non-empty
                            // response. notifyDataSetChanged then redraws all rows.
                            recyclerView!!.layoutManager = LinearLayoutManager(this@MainActivity)
                            adapter = BirthdayAdapter(this@MainActivity, list)
                            recyclerView!!.adapter = adapter
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        recyclerView!!.visibility = View.GONE
                        birthdaytxt!!.visibility = View.VISIBLE
                    }
                }
            }

            // Shows a fixed "Error" message and leaves the current list and its visibility
            // unchanged.
            override fun onFailure(call: Call<BirthdayResponse?>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Posts an attendance entry. On success it sets the Exit state at once, and the follow-up
     * getEntryTime response seeds the clock from the server's recorded time.
     */
    fun getEntry(
        employeeId: String?,
        companyId: String?,
        lat: Double,
        lon: Double,
        status: String,
        source: String
    ) {
        customProgressBar?.show(this, "Please Wait...")
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response =
            retrofit.create(Apiinterface::class.java).getEntry(employeeId, companyId, lat, lon, status, source)
        response.enqueue(object : Callback<AttendanceResponse> {
            override fun onResponse(
                call: Call<AttendanceResponse>,
                response: Response<AttendanceResponse>
            ) {
                customProgressBar?.dialog?.dismiss()
                if (response.body() == null) return onFailure(call, HttpException(response))
                when (response.body()!!.status) {
                    1 -> {
                        // The clock is started only by this follow-up request, so the displayed
                        // duration comes from the server's entry time rather than from the moment
                        // of the tap.
                        getEntryTime(employeeId)
                        button?.text = "Exit"
                        button?.setBackgroundColor(resources.getColor(R.color.Red))
                        timerStarted=true
                    }
                    else -> Toast.makeText(
                        this@MainActivity,
                        response.body()?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                customProgressBar?.dialog?.dismiss()
                Toast.makeText(this@MainActivity, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Posts an attendance exit with the given coordinates. On success it stops the clock and
     * reloads both the entry state and the attendance counts.
     */
    fun getExit(employeeId: String?, latitude: Double, longitude: Double) {
        customProgressBar?.show(this, "Please Wait...")
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val response = retrofit.create(Apiinterface::class.java).getExit(employeeId, latitude, longitude)
        response.enqueue(object : Callback<AttendanceResponse> {
            override fun onResponse(
                call: Call<AttendanceResponse>,
                response: Response<AttendanceResponse>
            ) {
                customProgressBar?.dialog?.dismiss()
                if (response.body() == null) return onFailure(call, HttpException(response))
                when (response.body()!!.status) {
                    1 -> {
                        // Removing the Runnable stops the reposting loop. The label keeps the last
                        // value it showed.
                        timerHandler.removeCallbacksAndMessages(null)
                        // The reloaded status (0 or 2) decides whether the button stays as Enter
                        // or is hidden.
                        getEntryTime(employeeId)
                        attendance(employeeId)
                        button?.text = "Enter"
                        button?.setBackgroundColor(resources.getColor(R.color.Green))
                        timerStarted=false
                    }
                    else -> Toast.makeText(
                        this@MainActivity,
                        response.body()?.message, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                customProgressBar?.dialog?.dismiss()
                Toast.makeText(this@MainActivity, "" + t, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun getNotice(employeeId: String?) {
        // The notice list is refilled on a response with notices, the same way as the birthday list.
        val retrofit = Retrofit.Builder().baseUrl(Configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Notices are requested by employee id, while birthdays use the company id.
        val response = retrofit.create(Apiinterface::class.java).getNoticeResponse(employeeId)
        response.enqueue(object : Callback<NoticeResponse> {
            override fun onResponse(
                call: Call<NoticeResponse>,
                response: Response<NoticeResponse>
            ) {
                // Hides the whole scroll container, not only the list, when there are no notices
                // or the body is missing.
                when (response.body()?.status) {
                    1 -> {
                        if (response.body()!!.data.size == 0) {
                            scroll!!.visibility = View.GONE
                            txt!!.visibility = View.VISIBLE
                        } else {
                            scroll!!.visibility = View.VISIBLE
                            txt!!.visibility = View.GONE
                            val size = response.body()!!.data.size
                            noticeList.clear()
                            for (i in 0 until size) {
                                val id1 = response.body()!!.data[i].id
                                val companyId = response.body()!!.data[i].companyId
                                val title = response.body()!!.data[i].title
                                val description = response.body()!!.data[i].description
                                val longDescription = response.body()!!.data[i].longDescription
                                val status = response.body()!!.data[i].status
                                val notice = com.calderel.cloudhrm.Modal.NoticeResponse.Datum()
                                notice.id = id1
                                notice.companyId = companyId
                                notice.title = title
                                notice.description = description
                                notice.longDescription = longDescription
                                notice.status = status
                                noticeList.add(notice)
                            }
                            recyclerViewNotice!!.layoutManager =
                                LinearLayoutManager(this@MainActivity)
                            noticeAdapter = NoticeAdapter(this@MainActivity, noticeList)
                            recyclerViewNotice!!.adapter = noticeAdapter
                            noticeAdapter!!.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        scroll!!.visibility = View.GONE
                        txt!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<NoticeResponse>, t: Throwable) {
                // Shows only the Throwable's message, unlike the other requests, which show its
                // full string.
                Toast.makeText(this@MainActivity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * An open drawer is closed first. Otherwise the exit dialog appears only for a logged-in
     * session. super is not called, so Back does nothing when the session is not logged in.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(Gravity.LEFT)
        } else {
            if (session!!.isLoggedIn()) {
                AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(
                        android.R.string.yes
                    ) { arg0, arg1 ->
                        val setIntent = Intent(Intent.ACTION_MAIN)
                        // Yes opens the home screen as a new, cleared task and then finishes this
                        // activity.
                        setIntent.addCategory(Intent.CATEGORY_HOME)
                        setIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        setIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(setIntent)
                        finish()
                    }.create().show()
            }
        }
    }

    override fun onDestroy() {
        // Removes the clock's Runnable so it does not keep reposting after the activity is gone,
        // and disconnects the location client if enableLoc built one.
        timerHandler.removeCallbacksAndMessages(null)
        googleApiClient?.disconnect()
        super.onDestroy()
    }

    /**
     * Request code passed to startResolutionForResult when the system's turn-on-location dialog is
     * shown.
     */
    val REQUEST_LOCATION = 199
    private var googleApiClient: GoogleApiClient? = null
    /**
     * enableLoc is called only when the GPS provider is switched off and the device has a GPS
     * provider at all.
     */
    private fun gpsCheck() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(this)) {
            Log.e("TAG", "Gps already enabled")
            enableLoc()
        } else {
            Log.e("TAG", "Gps already enabled")
        }
    }

    private fun hasGPSDevice(context: Context): Boolean {
        val mgr = context.getSystemService(LOCATION_SERVICE) as LocationManager
        // A null provider list counts as having no GPS device.
        val providers = mgr.allProviders ?: return false
        return providers.contains(LocationManager.GPS_PROVIDER)
    }


    /**
     * Builds the location client and the settings check only once. After googleApiClient is set,
     * later calls return without checking the settings again.
     */
    private fun enableLoc() {
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {}
                    override fun onConnectionSuspended(i: Int) {
                        // Reconnects whenever the connection is suspended.
                        googleApiClient!!.connect()
                    }
                })
                .addOnConnectionFailedListener { connectionResult ->
                    Log.d(
                        "Location error",
                        "Location error " + connectionResult.errorCode
                    )
                }.build()
            googleApiClient!!.connect()
            val locationRequest = LocationRequest.create()
            // A high-accuracy request every 1000 ms is what the settings check tests against.
            // setAlwaysShow(true) shows the dialog without a "never" option.
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locationRequest.interval = 1000
            locationRequest.fastestInterval = 1000
            val builder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            builder.setAlwaysShow(true)
            val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient!!, builder.build())
            result.setResultCallback { result ->
                val status =
                    result.status
                // Only RESOLUTION_REQUIRED opens the system dialog. Other status codes are
                // ignored, and a failure to send the dialog intent is caught without any action.
                if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        status.startResolutionForResult(
                            this@MainActivity,
                            REQUEST_LOCATION
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }
        }
    }
}
