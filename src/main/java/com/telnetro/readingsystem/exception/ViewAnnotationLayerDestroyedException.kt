package com.telnetro.readingsystem.exception

/** The annotation layer was used after it was destroyed. */
class ViewAnnotationLayerDestroyedException : TelnetroException("The annotation layer has been destroyed.")
