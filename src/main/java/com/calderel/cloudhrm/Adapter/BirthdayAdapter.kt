/*
 * Lists birthdays in a RecyclerView. Each item_birthday_list row shows the full name, designation
 * and date of birth as given, plus a photo that Picasso loads from the entry's image. MyViewHolder
 * caches the views once per row, and onBindViewHolder refills them from loadListFiltered at each
 * position.
 */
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

class BirthdayAdapter(val context: Context, itemList: ArrayList<Datum>) :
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
            name = view.findViewById(R.id.name)
            designation = view.findViewById(R.id.designation)
            dob = view.findViewById(R.id.dob)
            // R.id.userimage must be a CircleImageView in item_birthday_list.
            image = view.findViewById(R.id.userimage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_birthday_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = loadListFiltered[position]
        // The name is the first and last name joined by one space, and dob is shown unformatted.
        holder.name.text = item.firstName + " " + item.lastName
        holder.designation.text = item.designation
        holder.dob.text = item.dob

        // On a reused holder, into() replaces any pending load for that ImageView. fit() waits for
        // the view's measured size and centerCrop fills it, trimming the overflow. The launcher
        // icon shows while the image loads and when loading fails.
        Picasso.get().load(item.image).fit().centerCrop()
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round).into(holder.image)

    }

    override fun getItemCount(): Int {
        return loadListFiltered.size
    }

    init {
        loadList = itemList
        loadListFiltered = loadList
    }
}
