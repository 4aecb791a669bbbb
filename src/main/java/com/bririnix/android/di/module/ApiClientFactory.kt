/*
 * Builds the OkHttpClient used for API calls. When any configured URL is secure, createApiClient
 * loads a bundled certificate through loadTrustManager and createKeyStore and pins TLS to it. It
 * then adds timeouts, three interceptors and converter setup. Last, it ties the client's
 * connection pool to the connectivity stream, so idle connections are dropped whenever the network
 * reports DISCONNECTED. Checked security and I/O errors during setup come out as RuntimeException.
 */
package com.bririnix.android.di.module

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkInfo
import android.os.Build
import com.bririnix.android.AppConstants
import com.bririnix.android.R
import com.bririnix.android.model.interceptor.ErrorStatusInterceptor
import com.bririnix.android.model.interceptor.LoggingInterceptor
import io.reactivex.functions.Consumer
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.concurrent.TimeUnit
import timber.log.Timber
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ApiClientFactory {

    @JvmStatic
    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun createApiClient(context: Context, connectivityStateProcessor: FlowableProcessor<NetworkInfo.State>): OkHttpClient {
        // Both stay null when no configured URL uses TLS, and the builder then keeps OkHttp's
        // default socket factory.
        val trustManager: X509TrustManager?
        val sslSocketFactory: SSLSocketFactory?
        try {
            // The bundled certificate is read only when a host is reached over TLS; a plain-HTTP
            // local stand-in needs none.
            trustManager = if (usesTls()) context.assets.open("ali.bririnix.com.pem").use { loadTrustManager(it) } else null
            sslSocketFactory = trustManager?.let {
                // Null key managers mean no client certificate is offered, and the only trust
                // manager is the one built from the bundled certificate; null also lets the
                // platform choose the random source.
                val sslContext = SSLContext.getInstance("TLS").apply {
                    init(null, arrayOf(it), null)
                }
                sslContext.socketFactory
            }
        } catch (e: GeneralSecurityException) {
            // Checked setup failures are rethrown unchecked; the IllegalArgumentException or
            // IllegalStateException from require or check in loadTrustManager is not caught here
            // and propagates unchanged.
            throw RuntimeException(e)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

        val client = OkHttpClient.Builder().apply {
            // Connect, read and write each get a 30-second limit.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added. Logging therefore sees the
            // request before its URL is rewritten, and ErrorStatusInterceptor sees the rewritten
            // request.
            addInterceptor(LoggingInterceptor())
            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val originalHttpUrl = originalRequest.url()
                    // Every request except the listen endpoint goes to the API base URL; the original URL travels as the tag
                    val endpoint = if (originalHttpUrl.encodedPath() == "/api/listen") originalHttpUrl else HttpUrl.get(AppConstants.apiUrl())

                    val requestBuilder = originalRequest.newBuilder()
                    // The app name loses all whitespace, so "My App" yields "MyApp/100.7
                    // (<manufacturer> <model>; Android <release>)".
                    requestBuilder.header(
                            "User-Agent",
                            "${context.getString(R.string.app_name).replace("\\s".toRegex(), "")}/100.7 (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
                    )
                    requestBuilder.url(endpoint)
                    requestBuilder.tag(originalHttpUrl)
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
            addInterceptor(ErrorStatusInterceptor())
            // The converter receives this same builder, so whatever it sets is in place before
            // build.
            AppConstants.converter.configure(this)
            // Custom TLS is installed only when both values were created; otherwise OkHttp's
            // defaults apply.
            if (sslSocketFactory != null && trustManager != null) sslSocketFactory(sslSocketFactory, trustManager)
            hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        }.build()

        // Only DISCONNECTED states pass the filter, and each one evicts every idle pooled
        // connection on an I/O thread. Stream errors are logged through Timber instead of going
        // unhandled.
        connectivityStateProcessor.filter(DisconnectedPredicate)
                .observeOn(Schedulers.io())
                .subscribe(
                        Consumer<NetworkInfo.State> { client.connectionPool().evictAll() },
                        ConsumerAdapter(Timber::e)
                )

        return client
    }

    /**
     * True when any of the three URLs has a secure scheme. For example, a wss: service URL alone
     * forces the certificate to load even if the other two are plain http:.
     */
    private fun usesTls() = listOf(AppConstants.serviceUrl(), AppConstants.apiUrl(), AppConstants.updatesUrl())
            .any { it.startsWith("https:") || it.startsWith("wss:") }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class, CertificateException::class)
    private fun loadTrustManager(inputStream: InputStream): X509TrustManager {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificates = certificateFactory.generateCertificates(inputStream)
        // Fails with IllegalArgumentException when the stream holds no certificates.
        require(certificates.isNotEmpty()) { "expected non-empty set of trusted certificates" }

        // Put the certificates a key store.
        val password = "api.newsreader.example".toCharArray()
        var keyStore = createKeyStore(password)

        // Entries are aliased by position, "0", "1" and so on, so no two certificates share an
        // alias.
        certificates.forEachIndexed { index, certificate -> keyStore.setCertificateEntry(index.toString(), certificate) }

        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)

        // Use it to build an X509 trust manager.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Initialising with this key store makes the loaded certificates the only trust anchors,
        // in place of the system defaults.
        trustManagerFactory.init(keyStore)

        val trustManagers = trustManagerFactory.getTrustManagers()
        // Throws IllegalStateException unless the factory yields exactly one trust manager and
        // that one is an X509TrustManager.
        check(!(trustManagers.size != 1 || trustManagers.first() !is X509TrustManager)) { "Unexpected default trust managers: ${Arrays.toString(trustManagers)}" }

        return trustManagers.first() as X509TrustManager
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    private fun createKeyStore(password: CharArray): KeyStore {
        return try {
            val result = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading from a null stream creates an empty key store instead of reading one.
            result.load(null, password)
            result
        } catch (e: IOException) {
            // No stream is read, so an IOException is treated as impossible and raised as an
            // AssertionError.
            throw AssertionError(e)
        }

    }
}
