// Stand-in for ML Kit's Barcode (not served on Maven Central): the decoded text of one code.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
