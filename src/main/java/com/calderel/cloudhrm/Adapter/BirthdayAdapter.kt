package com.calderel.cloudhrm.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderel.cloudhrm.Modal.Birthday_Response.Datum
import com.calderel.cloudhrm.R
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Shows one birthday per row, backed by the caller's list without copying it.
 */
class BirthdayAdapter(val context: Context, rechargeList: ArrayList<Datum>) :
    RecyclerView.Adapter<BirthdayAdapter.MyViewHolder>() {
    private val loadList: List<Datum>
    private var loadListFiltered: List<Datum>

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var name: TextView
        var designation: TextView
        var dob: TextView
        var image: CircleImageView

        init {
            name = view.findViewById<View>(R.id.name) as TextView
            designation = view.findViewById<View>(R.id.designation) as TextView
            dob = view.findViewById<View>(R.id.dob) as TextView
            // The cast requires R.id.userimage to be a CircleImageView in item_birthday_list.
            image = view.findViewById<View>(R.id.userimage) as CircleImageView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_birthday_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rechargemodel = loadListFiltered[position]
        // No label prefix here. A null part prints as "null", e.g. "A null".
        holder.name.text = rechargemodel.firstName + " " + rechargemodel.lastName
        holder.designation.text = rechargemodel.designation
        holder.dob.text = rechargemodel.dob

        // centerCrop needs a target size, which fit() supplies from the measured view. Without
        // fit() Picasso rejects the request. The launcher icon shows while loading and again on
        // failure.
        Picasso.get().load(rechargemodel.image).fit().centerCrop()
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round).into(holder.image)

    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = rechargeList
        loadListFiltered = loadList
    }
}
