/*
 * Supplies how many grid spans a loading row should occupy.
 */
package com.bririnix.android.view.loadmore;

interface SpanCounter {

    int getSpanCount();
}
