/*
 * Lists notices in a RecyclerView. Each item_notice_list row shows the title and long description
 * as given and the short description behind a label. MyViewHolder looks up the three TextViews
 * once when a row is created. onBindViewHolder overwrites all three on every bind, so recycled
 * rows never keep an older notice's text.
 */
package com.calderel.cloudhrm.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Modal.NoticeResponse.Datum
import com.calderel.cloudhrm.R

class NoticeAdapter(val context: Context, itemList: ArrayList<Datum>) :
    RecyclerView.Adapter<NoticeAdapter.MyViewHolder>() {
    private val loadList: List<Datum>
    private var loadListFiltered: List<Datum>

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var title: TextView
        var description: TextView
        var longdescription: TextView


        init {
            title = view.findViewById(R.id.txt1)
            description = view.findViewById(R.id.txt2)
            // Each lookup throws when the row is created if item_notice_list lacks these ids.
            longdescription = view.findViewById(R.id.txt3)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notice_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = loadListFiltered[position]
        holder.title.text = item.title
        holder.description.text = "Description : "+item.description
        holder.longdescription.text = item.longDescription

    }

    /**
     * Returns 0 for an empty list, so the RecyclerView shows no rows and never calls
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = itemList
        loadListFiltered = loadList
    }
}
