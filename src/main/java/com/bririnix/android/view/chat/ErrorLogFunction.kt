package com.bririnix.android.view.chat

internal object ErrorLogFunction : (Throwable) -> Unit by k.a.a::e
