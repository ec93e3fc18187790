/*
 * Lists leave applications in a RecyclerView. MyViewHolder binds the ids txt1 to txt7 of each
 * item_leavelist_list row to category, start date, end date, day count, reason, applied-on date
 * and status, in that order. onBindViewHolder fills all seven with a label and the entry's value,
 * and the adapter itself never changes the list.
 */
package com.calderel.cloudhrm.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Modal.LeaveListResponse.Datum
import com.calderel.cloudhrm.R

class LeaveListAdapter(val context: Context, itemList: ArrayList<Datum>) :
    RecyclerView.Adapter<LeaveListAdapter.MyViewHolder>() {
    private val loadList: List<Datum>
    private var loadListFiltered: List<Datum>
    private var pw: PopupWindow? = null

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var category: TextView
        var sDate: TextView
        var eDate: TextView
        var days: TextView
        var reason: TextView
        var applied: TextView
        var status: TextView

        /**
         * findViewById throws here, when the row is created, if any of txt1 to txt7 is missing or
         * is not a TextView.
         */
        init {
            category = view.findViewById(R.id.txt1)
            sDate = view.findViewById(R.id.txt2)
            eDate = view.findViewById(R.id.txt3)
            days = view.findViewById(R.id.txt4)
            reason = view.findViewById(R.id.txt5)
            applied = view.findViewById(R.id.txt6)
            status = view.findViewById(R.id.txt7)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_leavelist_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = loadListFiltered[position]
        holder.category.text = "Leave Category : " + item.category
        holder.sDate.text = "Start Date : " + item.startDate
        holder.eDate.text = "End Date : " + item.endDate
        // days is shown as the entry holds it, with no count computed from the two dates.
        holder.days.text = "Total Days : " + item.days
        holder.reason.text = "Reason : " + item.reason
        holder.applied.text = "Applied On : " + item.addedOn
        holder.status.text = "Status : " + item.status

    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    /**
     * This block runs during construction despite its place at the end, so getItemCount works as
     * soon as the adapter exists.
     */
    init {
        loadList = itemList
        loadListFiltered = loadList
    }
}
