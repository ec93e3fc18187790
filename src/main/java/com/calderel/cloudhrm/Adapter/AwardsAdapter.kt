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

/**
 * Shows one award per row. Both list fields refer to the caller's list without copying it, so the
 * row count follows that list.
 */
class AwardsAdapter(val context: Context, rechargeList: ArrayList<Datum>) :
    RecyclerView.Adapter<AwardsAdapter.MyViewHolder>() {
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
            // Each cast throws when the row is created if the layout lacks the id or it is not a
            // TextView.
            name = view.findViewById<View>(R.id.txt1) as TextView
            title = view.findViewById<View>(R.id.txt2) as TextView
            gift = view.findViewById<View>(R.id.txt3) as TextView
            amount = view.findViewById<View>(R.id.txt4) as TextView
            month = view.findViewById<View>(R.id.txt5) as TextView
            designation = view.findViewById<View>(R.id.txt6) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_awards_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rechargemodel = loadListFiltered[position]
        // Kotlin string concatenation prints a null field as "null", e.g. "Name : A null" when
        // lastName is null.
        holder.name.text = "Name : " + rechargemodel.firstName + " " + rechargemodel.lastName
        holder.title.text = "Title : " + rechargemodel.title
        holder.gift.text = "Gift : "+rechargemodel.gift
        holder.amount.text = "Amount : "+rechargemodel.amount
        holder.month.text = "Month : " + rechargemodel.month
        holder.designation.text = "Designation : " + rechargemodel.designation
    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = rechargeList
        loadListFiltered = loadList
    }
}
