/*
 * Builds and shows a modal loading dialog from the progress_bar layout, with a tinted spinner and
 * darkened backgrounds. show returns the Dialog and also keeps it in dialog, so a later caller can
 * dismiss that same instance. setColorFilter picks the tint call by platform level.
 */
package com.calderel.cloudhrm

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

class CustomProgressBar {
    /**
     * Only show sets this, so reading it before the first show throws. Each show replaces it,
     * which leaves earlier dialogs reachable only through the value show returned.
     */
    lateinit var dialog : Dialog
    fun show (context: Context) : Dialog{
        return show(context,null)
    }
    fun show(context: Context,title : CharSequence?) : Dialog{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.progress_bar,null)
        // Without a title, the layout's own cp_title text stays.
        if(title !=null){
            dialogView.findViewById<TextView>(R.id.cp_title).text = title
        }
        dialogView.findViewById<ConstraintLayout>(R.id.cp_bg_view).
            setBackgroundColor(Color.parseColor("#60000000"))
        dialogView.findViewById<CardView>(R.id.cp_cardview).
         setCardBackgroundColor(Color.parseColor("#70000000"))
        val pb = dialogView.findViewById<ProgressBar>(R.id.cp_pbar)

        setColorFilter(pb.indeterminateDrawable, ResourcesCompat.getColor(context.resources, R.color.purple_500, null))
        dialogView.findViewById<TextView>(R.id.cp_title).setTextColor(Color.WHITE)




        dialog=
            Dialog(context,R.style.CustomProgressBarTheme)
        dialog.setContentView(dialogView)
        dialog.show()
        return dialog
    }

    // Tints the drawable; BlendModeColorFilter is only available from API 29
    fun setColorFilter(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SRC_ATOP draws the colour only over the drawable's opaque pixels, so the spinner
            // keeps its shape.
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
