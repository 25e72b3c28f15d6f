// Stand-in for the ads SDK's banner view, which no registry here serves. The app only declares
// fields of this type, so it holds nothing.
package com.google.android.gms.ads;

public class AdView {
}
