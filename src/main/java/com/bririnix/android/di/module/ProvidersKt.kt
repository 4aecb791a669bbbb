/*
 * Top-level provider functions, each building or fetching one dependency. The JvmName fixes the
 * class name Java callers use. Some return process-wide shared instances, such as
 * EventBus.getDefault and PhoneNumberUtil.getInstance. Most of the others create a new object on
 * every call.
 */
@file:JvmName("ProvidersKt")

package com.bririnix.android.di.module

import android.content.Context
import android.content.SharedPreferences
import android.net.NetworkInfo
import android.preference.PreferenceManager
import androidx.room.Room
import com.bririnix.android.AppConstants
import com.bririnix.android.VersionChecker
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter
import com.bririnix.android.model.api.notifications.presenters.NotificationPresenter18
import com.bririnix.android.model.api.notifications.presenters.NotificationPresenter24
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.persistence.BriefDb
import com.bririnix.android.view.base.ViewEvent
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.tools.image_loader.glide.GlideAvatarLoader
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.library.truetime.TrueTimeRx
import com.jakewharton.rxrelay2.BehaviorRelay
import com.segment.analytics.Analytics
import com.squareup.moshi.Moshi
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

fun createSingleThreadExecutor(threadFactory: ThreadFactory): ExecutorService = Executors.newSingleThreadExecutor(threadFactory)

/**
 * A BehaviorProcessor replays the latest state to each new subscriber. toSerialized lets several
 * threads call onNext without breaking the stream's ordering rules.
 */
fun createConnectivityProcessor(): FlowableProcessor<NetworkInfo.State> = BehaviorProcessor.create<NetworkInfo.State>().toSerialized()

fun provideEventBus(): EventBus = EventBus.getDefault()

fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

/**
 * Starts with an empty string, so subscribers receive a value at once.
 */
fun createStringRelay(): BehaviorRelay<String> = BehaviorRelay.createDefault("")

fun provideUserSettings(): ProtoMapper = ProtoMapper.create()

fun provideMoshi(): Moshi = Moshi.Builder().build()

/**
 * Starts with LoadingEvent, so a subscriber sees loading before any other event.
 */
fun createConnectingProcessor(): FlowableProcessor<ViewEvent> = BehaviorProcessor.createDefault<ViewEvent>(ViewEvent.LoadingEvent).toSerialized()

fun createThreadFactory(): ThreadFactory = Executors.defaultThreadFactory()

fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

/**
 * When the schema version changes without a matching migration, Room drops and recreates the
 * tables in the "brief" database, and their data is lost.
 */
fun provideDatabase(context: Context): BriefDb = Room.databaseBuilder(context, BriefDb::class.java, "brief").fallbackToDestructiveMigration().build()

/**
 * Uses a 15000 ms connection timeout and up to 100 retries, with results cached in shared
 * preferences. Work runs on the I/O scheduler, and share() lets concurrent subscribers reuse one
 * initialisation.
 */
fun provideTrueTime(context: Context): Flowable<Date> = TrueTimeRx.build()
        .withConnectionTimeout(15000)
        .withRetryCount(100)
        .withSharedPreferencesCache(context)
        .withLoggingEnabled(false)
        .initializeRx(AppConstants.ntpHost())
        .subscribeOn(Schedulers.io())
        .share()

fun provideImageLoader(): ImageLoader = GlideAvatarLoader()

/**
 * API 24 and above get NotificationPresenter24; older versions get NotificationPresenter18.
 */
fun createNotificationPresenter(context: Context, imageLoader: ImageLoader): AbstractNotificationPresenter = if (VersionChecker.isAtLeastNougat()) NotificationPresenter24(context, imageLoader) else NotificationPresenter18(context, imageLoader)

fun provideAnalytics(context: Context): Analytics = Analytics.with(context)
