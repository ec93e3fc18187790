package com.calderel.cloudhrm.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Modal.EventsResponse.Datum
import com.calderel.cloudhrm.R

/**
 * Shows one event per row from the caller's list. Positions index the same list getItemCount
 * sizes.
 */
class EventsAdapter(val context: Context, rechargeList: ArrayList<Datum>) :
    RecyclerView.Adapter<EventsAdapter.MyViewHolder>() {
    private val loadList: List<Datum>
    private var loadListFiltered: List<Datum>
    private var pw: PopupWindow? = null

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var name: TextView
        var sDate: TextView
        var eDate: TextView


        init {
            name = view.findViewById<View>(R.id.txt1) as TextView
            sDate = view.findViewById<View>(R.id.txt2) as TextView
            // Each cast throws when the row is created if item_events_list lacks txt1 to txt3.
            eDate = view.findViewById<View>(R.id.txt3) as TextView

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_events_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rechargemodel = loadListFiltered[position]
        holder.name.text = "Event Name : " + rechargemodel.ename
        // Dates are shown as received, with no parsing, so any format passes through unchanged.
        holder.sDate.text = "Start Date : " + rechargemodel.sdate
        holder.eDate.text = "End Date : " + rechargemodel.edate
    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = rechargeList
        loadListFiltered = loadList
    }
}
