// Stand-in screen for the routes whose modules this tree lacks (coupons, lottery, the MA1 scratch list): it shows the route and its parameters.
package com.seldedex.ma2.stubs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class StandInActivity : Activity() {
    companion object {
        private const val EXTRA_ROUTE = "route"
        private const val EXTRA_PARAMETERS = "parameters"

        fun createIntent(context: Context, route: String, parameters: Map<String, String?>): Intent =
            Intent(context, StandInActivity::class.java)
                .putExtra(EXTRA_ROUTE, route)
                .putExtra(EXTRA_PARAMETERS, HashMap(parameters))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val parameters = intent.getSerializableExtra(EXTRA_PARAMETERS) as Map<String, String?>
        val lines = listOf(intent.getStringExtra(EXTRA_ROUTE)) + parameters.map { "${it.key} = ${it.value}" }
        setContentView(TextView(this).apply { text = lines.joinToString("\n") })
    }
}
