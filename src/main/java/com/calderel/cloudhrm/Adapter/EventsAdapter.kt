/*
 * Lists events in a RecyclerView, one item_events_list row per entry, with the event name, start
 * date and end date each behind a label. MyViewHolder finds the three TextViews once per created
 * row. After that, onBindViewHolder only sets their text from loadListFiltered at the bound
 * position.
 */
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

class EventsAdapter(val context: Context, itemList: ArrayList<Datum>) :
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
            name = view.findViewById(R.id.txt1)
            sDate = view.findViewById(R.id.txt2)
            // Each lookup throws when the row is created if item_events_list lacks txt1 to txt3.
            eDate = view.findViewById(R.id.txt3)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_events_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount(), which reads this same list, so the
        // index stays in range while the list is unchanged.
        val item = loadListFiltered[position]
        holder.name.text = "Event Name : " + item.ename
        holder.sDate.text = "Start Date : " + item.sdate
        // Dates are shown exactly as the entry holds them.
        holder.eDate.text = "End Date : " + item.edate
    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = itemList
        loadListFiltered = loadList
    }
}
