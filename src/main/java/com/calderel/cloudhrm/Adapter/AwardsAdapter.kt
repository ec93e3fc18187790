/*
 * Lists award records in a RecyclerView. onCreateViewHolder inflates item_awards_list into a
 * MyViewHolder that caches six TextViews. onBindViewHolder then writes a labelled field into each
 * view from the entry at that position. Binding and getItemCount both read loadListFiltered, which
 * init sets to the caller's list, so the row count and the row content come from the same list.
 */
package com.calderel.cloudhrm.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Modal.AwardsResponse.Datum
import com.calderel.cloudhrm.R

class AwardsAdapter(val context: Context, itemList: ArrayList<Datum>) :
    RecyclerView.Adapter<AwardsAdapter.MyViewHolder>() {
    /**
     * Keeps the caller's ArrayList itself, not a copy, so later changes to that list reach the
     * rows only after RecyclerView is notified.
     */
    private val loadList: List<Datum>
    private var loadListFiltered: List<Datum>
    private var pw: PopupWindow? = null

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var name: TextView
        var title: TextView
        var gift: TextView
        var amount: TextView
        var month: TextView
        var designation: TextView

        init {
            // Each lookup throws when the row is created if the layout lacks the id or it is not a
            // TextView.
            name = view.findViewById(R.id.txt1)
            title = view.findViewById(R.id.txt2)
            gift = view.findViewById(R.id.txt3)
            amount = view.findViewById(R.id.txt4)
            month = view.findViewById(R.id.txt5)
            designation = view.findViewById(R.id.txt6)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_awards_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = loadListFiltered[position]
        // Each field is rewritten on every bind, so a recycled row shows nothing from its previous
        // entry, and a null value after a label prints as null.
        holder.name.text = "Name : " + item.firstName + " " + item.lastName
        holder.title.text = "Title : " + item.title
        holder.gift.text = "Gift : "+item.gift
        holder.amount.text = "Amount : "+item.amount
        holder.month.text = "Month : " + item.month
        holder.designation.text = "Designation : " + item.designation
    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = itemList
        loadListFiltered = loadList
    }
}
