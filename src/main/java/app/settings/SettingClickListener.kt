/*
 * Handles a click on a settings row by running one action picked by the index fixed when the
 * listener was built. Indices 0 to 7 each have their own branch, and any other value opens this
 * package's store page. Each branch works through the fragment's activity, so the fragment must be
 * attached when the click arrives. Index 0 checks the network first and then chooses a premium
 * screen from a stored preference, and index 3 builds and shows a rating dialog. The other
 * branches start external intents and print any exception they catch, without retrying.
 */
package app.settings

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.R
import androidx.navigation.ActionOnlyNavDirections
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ui.fragments.setting.FragmentSetting
import navigation.NavigationHelper
import preferences.AppPreferences

/**
 * The index selects the action once, at construction, so each row needs its own instance with the
 * right index.
 */
class SettingClickListener(private val fragment: FragmentSetting, private val index:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {

            0 -> {
                with(fragment.requireActivity()) {
                    // Internet counts as available over Wi-Fi or cellular only.
                    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetwork is null when no network is connected; in that case
                    // capabilities stay null and the check fails.
                    val activeNetwork = manager.activeNetwork
                    val capabilities = if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
                    // A network with neither a Wi-Fi nor a cellular transport, such as Ethernet
                    // only, counts as offline here, so the toast is shown.
                    val internetAvailable = capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    if (internetAvailable) {
                        // Types 1 and 2 both lead to the same premium destination, 3 and 4 lead to
                        // distinct ones, and any other value does nothing, with no message.
                        when (AppPreferences.instance.getHeaderPremiumType()) {

                            1 -> {
                                NavigationHelper.navigate(fragment, R.id.drawerFragment, ActionOnlyNavDirections(R.id.action_drawerFragment_to_premiumFragment))
                            }

                            2 -> {
                                NavigationHelper.navigate(fragment, R.id.drawerFragment, ActionOnlyNavDirections(R.id.action_drawerFragment_to_premiumFragment))

                            }

                            3 -> {
                                NavigationHelper.navigate(fragment, R.id.drawerFragment, ActionOnlyNavDirections(R.id.action_drawerFragment_to_premiumTwoFragment))

                            }

                            4 -> {
                                NavigationHelper.navigate(fragment, R.id.drawerFragment, ActionOnlyNavDirections(R.id.action_drawerFragment_to_premiumThreeFragment))

                            }

                            else -> {

                            }
                        }

                    } else {
                        Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Indices 1 and 2 hand off to the fragment's navigateWithAd with different keys, and
            // this class does no checks of its own.
            1 -> {
                fragment.navigateWithAd("backPress")

            }

            2 -> {
                fragment.navigateWithAd("Language")
            }

            3 -> {
                with(fragment.requireActivity()) {
                    // A new dialog is built on every click, so the star selection below starts at
                    // zero each time.
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.layout_rating_box_new)
                    val window = dialog.window
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        window.setGravity(Gravity.CENTER)
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    val dialogTag = dialog.findViewById<TextView>(R.id.dialogTag)
                    val dialogTagDes = dialog.findViewById<TextView>(R.id.dialogTagDes)
                    // The list order fixes the rating: the star at list position i gives a rating
                    // of i + 1, so star3 gives 3. A star missing from the layout stays null and is
                    // skipped.
                    val stars = listOf<ImageView?>(
                        dialog.findViewById(R.id.star1),
                        dialog.findViewById(R.id.star2),
                        dialog.findViewById(R.id.star3),
                        dialog.findViewById(R.id.star4),
                        dialog.findViewById(R.id.star5)
                    )

                    val rate = dialog.findViewById<Button>(R.id.rateUs)
                    val exit = dialog.findViewById<Button>(R.id.exit)
                    // The non-null cast requires crossIcon in layout_rating_box_new; if the lookup
                    // returns null, the cast throws before the dialog is shown.
                    val cross = dialog.findViewById<View>(R.id.crossIcon) as ImageView
                    // Holds 0 until a star is tapped, then 1 to 5. The last tap wins, and the rate
                    // button reads it when it is pressed.
                    var selectedstar = 0
                    exit?.visibility = View.GONE
                    stars.forEachIndexed { index, imageView ->
                        imageView?.setOnClickListener {
                            // This index is the lambda parameter from forEachIndexed, which hides
                            // the constructor's index inside the block.
                            selectedstar = index + 1
                        }
                    }
                    dialog.show()
                    exit?.setOnClickListener { finishAffinity() }
                    rate?.setOnClickListener {
                        // Ratings of 4 or 5 go to the store, and ratings of 1 to 3 only thank the
                        // user. For example, tapping star2 sets 2, so the thanks toast shows and
                        // the dialog closes.
                        if (selectedstar == 0) {
                            Toast.makeText(this, "Please select a rating first!", Toast.LENGTH_SHORT).show()

                        } else if (selectedstar == 5 || selectedstar == 4) {
                            try {
                                // If no app handles the market scheme, the exception is caught and
                                // printed, and the dialog still closes.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dialog.dismiss()

                        } else {
                            Toast.makeText(this, "Thanks For Rating", Toast.LENGTH_SHORT).show()
                            dialog.dismiss()

                        }
                    }
                    cross.setOnClickListener {
                        dialog.dismiss()
                    }

                }
            }

            4 -> {
                with(fragment.requireActivity()) {
                    // Sends the store link as plain text through a chooser titled with the app
                    // name.
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName)
                    startActivity(Intent.createChooser(share, getString(R.string.app_name)))
                }
            }

            5 -> {
                with(fragment.requireActivity()) {
                    // Only ActivityNotFoundException is caught here; any other exception from
                    // startActivity propagates.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://app-site.example/home")
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }

            }

            6 -> {
                with(fragment.requireActivity()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                with(fragment.requireActivity()) {
                    try {
                        // The mailto URI names no recipient, so the mail app starts with only the
                        // subject filled in, for example the app name followed by " feedback".
                        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback")
                        startActivity(mail)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Any index outside 0 to 7, including negative values, ends up here and opens the
                // store listing for the running package.
                with(fragment.requireActivity()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
