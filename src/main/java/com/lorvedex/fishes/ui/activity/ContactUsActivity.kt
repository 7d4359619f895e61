/*
 * Shows a contact screen with customer-service and collaboration details fetched from the server
 * and drawn with Compose inside a view-binding host layout. onCreate sets up the toolbar and then
 * calls loadContacts, which requests the list in lifecycleScope, caches the raw JSON in
 * AppSettings when the response has an entity, and otherwise falls back to the cached copy.
 * bindContactList picks two entries by configType and builds a scrolling column of label/value
 * rows. Tapping a phone value opens a dial confirmation dialog, and tapping the website value
 * fires a view intent. binding is cast to ComposeHostBinding in each place it is used, matching
 * the compose_host layout returned by getLayoutId.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.binding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.analytics.AppSettings
import app.api.ApiClient
import app.api.RequestHelper
import com.lorvedex.fishes.base.BaseActivity
import app.resources.LayoutRes
import app.resources.ThemeColors
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.ContactUs
import com.ixnenor.common.network.entity.unaryPlus
import app.databinding.ComposeHostBinding
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.events.addImageView
import app.events.addTitle
import app.events.setLayerOnClick
import app.events.setTitleRes
import kotlinx.coroutines.launch
import app.network.createGson
import app.network.gsonSettings
import app.network.responseEntity
import com.google.gson.reflect.TypeToken

class ContactUsActivity : BaseActivity() {

    /**
     * Plain grey value pinned to the end edge of the row's Box, so it sits opposite the label that
     * renderLabel pins to the start edge.
     */
    @Composable
    private fun BoxScope.renderNormalValue(value: String) = Text(
        modifier = Modifier.align(Alignment.CenterEnd),
        text = value,
        fontSize = 14.sp,
        color = Color(0xFF959595),
    )

    /**
     * Looks the same as renderNormalValue, but a tap on the text passes the number to
     * showCallDialog instead of dialing at once.
     */
    @Composable
    private fun BoxScope.renderPhoneValue(value: String) = Text(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .clickable { showCallDialog(value) },
        text = value,
        fontSize = 14.sp,
        color = Color(0xFF959595),
    )

    @Composable
    private fun BoxScope.renderLabel(@StringRes resId: Int) = Text(
        modifier = Modifier.align(Alignment.CenterStart),
        text = stringResource(id = resId),
        fontSize = 16.sp,
        color = Color(0xFF1B1B1B),
    )

    /**
     * Section header on a light grey band; start padding of 15dp roughly lines the text up with
     * the 12dp-padded rows below.
     */
    @Composable
    private fun renderSectionTitle(@StringRes resId: Int) = Text(
        text = stringResource(id = resId),
        modifier = Modifier
            .background(Color(0xFFF5F5F5))
            .fillMaxWidth()
            .padding(start = 15.dp, top = 20.dp, bottom = 6.dp),
        color = colorResource(id = ThemeColors.sectionTitle),
        fontSize = 14.sp,
    )

    /**
     * A 0.2dp hairline used between rows and under the service header.
     */
    @Composable
    private fun renderDivider() = Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.2f.dp),
        color = Color(0xFFDCDCDC),
    )

    @Composable
    private fun BoxScope.renderLink(value: String) = Text(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .clickable {
                // If no installed app can handle the URI, the ActivityNotFoundException is caught
                // and the tap does nothing rather than crashing the screen.
                try {
                    startActivity(Intent().apply { action = Intent.ACTION_VIEW;data = Uri.parse(value) })
                } catch (e: ActivityNotFoundException) {
                }
            },
        text = value,
        fontSize = 14.sp,
        textDecoration = TextDecoration.Underline,
        color = Color(0xFF007AFF),
    )

    /**
     * White background for a section, so the grey header band above it stands out.
     */
    private fun Modifier.rowModifier() = this
        .fillMaxWidth()
        .background(Color.White)

    /**
     * Shared 12dp padding for every label/value Box, so all rows have the same height and insets.
     */
    private fun Modifier.cardModifier() =
        this
            .fillMaxWidth()
            .padding(12.dp)


    private fun loadContacts() {
        lifecycleScope.launch {
            // The loading dialog covers both the network request and the JSON parsing, and is
            // hidden only after contacts has been resolved.
            showLoadingDialog()

            val contactUsResponse =
                RequestHelper.requestWithResult(ApiClient.apiService.contactUsList())
            val jsonFromNetwork = +contactUsResponse.responseEntity()
            val contacts = if (jsonFromNetwork != null) {
                // The raw entity is saved as a string before it is parsed, so a later visit
                // without a usable response can rebuild the same list from AppSettings.
                AppSettings.setContactUs(jsonFromNetwork.toString())
                // The anonymous TypeToken subclass keeps the generic List<ContactUs> type at
                // runtime, so Gson builds ContactUs elements instead of generic maps.
                createGson(gsonSettings()).fromJson<List<ContactUs>>(jsonFromNetwork, object : TypeToken< List<ContactUs>>(){}.type)
            } else {
                // fall back to the last cached list
                val cachedJson = AppSettings.getContactUs()
                // An empty cached string means nothing was ever saved; contacts then stays null
                // and bindContactList returns without setting any content.
                if (cachedJson.length > 0) {
                    createGson(gsonSettings()).fromJson<List<ContactUs>>(cachedJson, object : TypeToken< List<ContactUs>>(){}.type)
                } else {
                    null
                }
            }

            hideLoadingDialog()

            bindContactList(contacts)
        }
    }

    /**
     * Passing null leaves the screen blank. Otherwise the whole Compose tree is rebuilt from the
     * six strings extracted below.
     */
    private fun bindContactList(contactUs: List<ContactUs>?) {
        contactUs ?: return

        // find takes the first entry with a matching configType. If a type is missing, all of its
        // fields become empty strings and its rows still render with blank values.
        val serviceContactUs = contactUs.find { it.configType == "service" }
        val saleContactUs = contactUs.find { it.configType == "collaborate" }

        val servicePhone = serviceContactUs?.configValue?.phone ?: ""
        val serviceEmail = serviceContactUs?.configValue?.email ?: ""
        val serviceWebsite = serviceContactUs?.configValue?.website ?: ""
        val saleEmail = saleContactUs?.configValue?.email ?: ""
        val salePhone = saleContactUs?.configValue?.phone ?: ""
        val saleContacts = saleContactUs?.configValue?.contacts ?: ""

        (binding as ComposeHostBinding).apply {
            // setContent replaces whatever the ComposeView showed before, so calling this again
            // redraws the screen rather than appending to it.
            composeView.setContent {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())) {
                    // service
                    renderSectionTitle(R.string.customer_service)
                    renderDivider()
                    Column(modifier = Modifier.rowModifier()) {
                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.email)
                            renderNormalValue(serviceEmail)
                        }
                        renderDivider()

                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.phone)
                            renderPhoneValue(servicePhone)
                        }
                        renderDivider()

                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.website)
                            renderLink(serviceWebsite)
                        }
                        renderDivider()
                    }

                    // collaborate
                    renderSectionTitle(R.string.collaborate)
                    // Unlike the service section, no divider is drawn between this header and its
                    // first row.
                    Column(modifier = Modifier.rowModifier()) {
                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.phone)
                            renderPhoneValue(salePhone)
                        }
                        renderDivider()

                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.email)
                            renderNormalValue(saleEmail)
                        }
                        renderDivider()

                        Box(modifier = Modifier.cardModifier()) {
                            renderLabel(R.string.contacts)
                            renderNormalValue(saleContacts)
                        }
                        renderDivider()
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call
     * there. The cancel button has a null listener, so it just dismisses the dialog.
     */
    private fun showCallDialog(tel: String) {
        DialogBuilder(this)
            .setMessage(tel)
            .setPositiveButton(R.string.call) { _, _ ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
            }
            .setNegativeButton(LayoutRes.cancel, null)
            .show()
    }

    /**
     * Returns the included toolbar root from the cast binding, so the same ComposeHostBinding must
     * back this activity.
     */
    override fun getToolbarViews(): Array<View> {
        return arrayOf((binding as ComposeHostBinding).toolbarInclude.root)
    }

    override fun getLayoutId(): Int {
        return R.layout.compose_host
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, and the toolbar setup below reads binding afterward.
        super.onCreate(savedInstanceState)

        (binding as ComposeHostBinding).toolbarInclude.apply {
            addTitle()
            addImageView()
            setTitleRes(R.string.contact_us)
            setLayerOnClick { homeAsUp() }
        }

        // The request starts only after the toolbar is set up, so the title and back action show
        // while the loading dialog is up.
        loadContacts()
    }
}
