// Stand-in for Firebase KTX's entry object (com.google.firebase.ktx.Firebase, firebase-common-ktx),
// written for this project's callers; its extensions delegate to the served com.google.firebase.Firebase.
package com.google.firebase.ktx

object Firebase
