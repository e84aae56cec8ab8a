package com.torberio.scoop.presentation.uikit.bottomsheet;

/**
 * Lets the injector fill the injected members of a InformationTablePdfEpubDialog instance.
 */
public interface InformationTablePdfEpubDialog_GeneratedInjector {
  void injectInformationTablePdfEpubDialog(InformationTablePdfEpubDialog informationTablePdfEpubDialog);
}
