/*
 * Adjusts each test's sandbox before Robolectric's normal setup. It turns on content-provider
 * installation through reflection and writes a fixed ANDROID_ID into secure settings.
 */
package com.valvofen.app

import android.content.ContentResolver
import android.provider.Settings
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric with Android's process start: the manifest's content providers are created after
 * the application is attached and before its onCreate, as Android does, and the device has an
 * ANDROID_ID.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Looked up by name and invoked reflectively on the sandbox's environment object; it must
        // happen before super.beforeTest, which sets up the application.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Every device has an ANDROID_ID; Robolectric's settings start empty.
        val resolver = sandbox.bootstrappedClass<Any>(ContentResolver::class.java)
        // Classes come from the sandbox's class loader, the copies the app itself sees; the first
        // null is the static receiver and the second the resolver argument.
        sandbox.bootstrappedClass<Any>(Settings.Secure::class.java)
            .getMethod("putString", resolver, String::class.java, String::class.java)
            .invoke(null, null, Settings.Secure.ANDROID_ID, "4e5d2c1b0a998877")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
