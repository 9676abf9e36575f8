// Stand-in for com.tencent.smtt.export.external.interfaces.JsResult (Tencent X5 web view, not served by any
// registry): the answer handle of a JavaScript dialog; the app only passes it on.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
