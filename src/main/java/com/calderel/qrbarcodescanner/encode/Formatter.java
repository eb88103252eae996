/*
 * Single-method contract that formats content given an int occurrence.
 */
package com.calderel.qrbarcodescanner.encode;

interface Formatter {
  CharSequence format(CharSequence contents, int occurrence);
}
