/*
 * Holds the Application that OverseasSdk.init stores; reading it earlier throws.
 */
package com.ixtavio.ad.overseas.base.monitor

import android.app.Application

object AppHolder{
    lateinit var application: Application
}
