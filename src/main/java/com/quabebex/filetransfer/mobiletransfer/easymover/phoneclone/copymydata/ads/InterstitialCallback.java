/*
 * Declares no methods, so it only types a callback parameter.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.ads;

public interface InterstitialCallback {
}
