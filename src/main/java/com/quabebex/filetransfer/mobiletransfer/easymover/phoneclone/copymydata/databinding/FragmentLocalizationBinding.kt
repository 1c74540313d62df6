/*
 * Binds the language screen's views into typed fields so the fragment reaches them without
 * repeated lookups. inflate parses the layout with no parent and hands the root to bind. bind
 * first finds the two included containers, toolbar and selected, and then looks up their children
 * inside them rather than in the whole screen. Every lookup goes through required, so a layout
 * missing any listed id fails at bind time with that id's resource name instead of leaving a null
 * field. The ads container is passed on to AdsContainerBinding.bind.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdsContainerBinding
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R

/**
 * The language screen (fragment_localization): toolbar with next button and tick, the selected
 * language row, the list, the two apply buttons and the ads container.
 */
class FragmentLocalizationBinding(
    private val rootView: ConstraintLayout,
    val toolbar: LanguageToolbarBinding,
    val selected: SelectedLanguageBinding,
    val recycle: RecyclerView,
    val applyLanguageUp: AppCompatButton,
    val applyLanguageDown: AppCompatButton,
    val nativeLayoutBottom: AdsContainerBinding
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates without a parent, so the root's layout_ attributes do not become layout params
         * until the caller adds the view to a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentLocalizationBinding =
            bind(inflater.inflate(R.layout.fragment_localization, null, false))

        @JvmStatic
        fun bind(view: View): FragmentLocalizationBinding {
            // The toolbar's children are looked up inside this container, so an id that also
            // appears elsewhere on the screen still resolves to the toolbar's own view.
            val toolbar = required<View>(view, R.id.toolbar)
            val selected = required<View>(view, R.id.selected)
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException.
            return FragmentLocalizationBinding(
                view as ConstraintLayout,
                LanguageToolbarBinding(required(toolbar, R.id.next), required(toolbar, R.id.nextTick)),
                SelectedLanguageBinding(
                    required(selected, R.id.selectedLanguage),
                    required(selected, R.id.selectedFlag),
                    required(selected, R.id.radioState)
                ),
                required(view, R.id.recycle),
                required(view, R.id.applyLanguageUp),
                required(view, R.id.applyLanguageDown),
                AdsContainerBinding.bind(required(view, R.id.nativeLayoutBottom))
            )
        }

        /**
         * Turns a null findViewById into a NullPointerException whose message carries the resource
         * name of the missing id.
         */
        private fun <T : View> required(view: View, id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

/** Toolbar of the language screen (layout_toolbar_language). */
class LanguageToolbarBinding(val next: AppCompatButton, val nextTick: ImageView)

/** The row showing the chosen language (layout_selected_language). */
class SelectedLanguageBinding(
    val selectedLanguage: AppCompatTextView,
    val selectedFlag: AppCompatImageView,
    val radioState: AppCompatImageView
)
