/*
 * Builds a context whose resources use the app's chosen language, for use in attachBaseContext.
 * wrap maps id 0 to simplified Chinese and any other id except -1 to English. It sets that locale
 * as the default and on the configuration, then derives a configuration context on API 17+ or
 * updates the resources in place on older versions. Id -1 only wraps the given context and leaves
 * its locale unchanged. The locale getters read the first entry of the locale list on API 24+ and
 * the single locale field before that.
 */
package com.torsatra.base.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

/**
 * 多语言
 */
class MyContextWrapper(base: Context?) : ContextWrapper(base) {

    companion object {
        fun wrap(ctx: Context?, languageId: Int): ContextWrapper {
            var ctx = ctx
            if (languageId == -1) {
                return MyContextWrapper(ctx)
            }
            val locale = if (languageId == 0) Locale.SIMPLIFIED_CHINESE else Locale.ENGLISH

            val res = ctx!!.resources
            val configuration = res.configuration
            // Locale.setDefault changes the process-wide default, so formatting outside these
            // resources follows the chosen language too.
            Locale.setDefault(locale)
            if (Build.VERSION.SDK_INT >= 24) {
                setSystemLocale(configuration, locale)
            } else {
                setSystemLocaleLegacy(configuration, locale)
            }
            if (Build.VERSION.SDK_INT >= 17) {
                ctx = ctx!!.createConfigurationContext(configuration)
            } else {
                ctx!!.resources.updateConfiguration(configuration, ctx.resources.displayMetrics)
            }
            return MyContextWrapper(ctx)
        }

        fun getSystemLocales(config: Configuration): Locale {
            return if (Build.VERSION.SDK_INT >= 24) {
                getSystemLocale(config)
            } else {
                getSystemLocaleLegacy(config)
            }
        }

        fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
            config.locale = locale
        }

        @TargetApi(24)
        private fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }

        private fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }

        @TargetApi(24)
        private fun getSystemLocale(config: Configuration): Locale {
            // On API 24+ the configuration holds a LocaleList, and index 0 is its primary locale.
            return config.locales.get(0)
        }
    }
}
