// Stand-in for Google Analytics' Tracker: a bare type; this stand-in sends no hits.
package com.google.android.gms.analytics;

public class Tracker {
}
