/*
 * Shows the settings list and sends taps back to SettingsPresenter. onCreate sets the layout and
 * asks the presenter to set up the settings. The adapter given to showSettings gets this activity
 * as its click listener, so a tapped row index goes to showSettingsDialog. The server dialog saves
 * its choice to shared preferences, and the snackbar reports a cleared search history.
 */
package com.torberio.scoop.presentation.settings

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.presenter.SettingsPresenter
import com.torberio.scoop.services.BaseService
import com.torberio.scoop.view.SettingsView
import com.google.android.material.snackbar.Snackbar

/**
 * Settings list built by SettingsPresenter; a tap on a row runs the presenter's action for it.
 */
class SettingsActivity : AppCompatActivity(), SettingsView, SettingsAdapter.OnItemClickListener {
    /**
     * Created on first use, which is the setupSettings call in onCreate.
     */
    private val presenter by lazy { SettingsPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        presenter.setupSettings()
    }

    override fun showSettings(adapter: SettingsAdapter) {
        adapter.setOnItemClickListener(this)
        // If the list view is not found, nothing is shown.
        findViewById<RecyclerView>(R.id.rv_settings)?.apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            this.adapter = adapter
        }
    }

    override fun onItemClicked(index: Int) {
        presenter.showSettingsDialog(index)
    }

    /**
     * Stores the chosen server under the key BaseService.serverName reads.
     */
    override fun showSwitchServerDialog() {
        val prefs = getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
        val servers = intArrayOf(BaseService.SCOOP_SERVER_PRODUCTION, BaseService.SCOOP_SERVER_DEVELOPMENT, BaseService.SCOOP_SERVER_PRE_RELEASE)
        // The labels and servers share one order, so tapping the second label (which = 1) stores
        // SCOOP_SERVER_DEVELOPMENT; a current server not in the array gives index -1 and no row
        // starts checked.
        AlertDialog.Builder(this)
            .setSingleChoiceItems(arrayOf("Production", "Development", "Pre-Release"), servers.indexOf(BaseService.serverName())) { dialog, which ->
                prefs.edit().putInt("Prefs.Filter.Server", servers[which]).apply()
                dialog.dismiss()
            }
            .show()
    }

    override fun showSnackBarUndoClear() {
        // Without a rootContainer view the message is skipped.
        val root = findViewById<View>(R.id.rootContainer) ?: return
        Snackbar.make(root, R.string.scoop_setting_clear_search_history_message, Snackbar.LENGTH_SHORT).show()
    }
}
