/*
 * Keeps the PendingTransactionView and the CORService singleton together with public constants for
 * pages, request kinds, payment results and status strings. It defines no methods beyond the
 * constructor.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.services.CORService;
import com.torberio.scoop.view.PendingTransactionView;

/**
 * {@link PendingTransactionPresenter} presenter for {@link PendingTransactionView}
 */
public class PendingTransactionPresenter {
    public static final String TAG = PendingTransactionPresenter.class.getSimpleName();

    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_LIMIT = 10;

    public static final int REQUEST_RESTART = 0;
    public static final int REQUEST_RELOAD = 1;
    public static final int REQUEST_REFRESH = 2;

    public static final int PAYMENT_SUCCESS = 0;
    public static final int PAYMENT_PENDING = 1;

    public static final String PAYMENT_WAITING_STATUS = "waiting_for_payment";
    public static final String PAYMENT_PROCESS_STATUS = "payment_in_process";

    private final PendingTransactionView view;

    private final CORService service;

    /**
     * Public and mutable, so callers can read and set it directly; nothing in this class changes
     * it.
     */
    public boolean isLoading = false;

    public PendingTransactionPresenter(PendingTransactionView view) {
        this.view = view;
        this.service = CORService.getInstance();
    }
}
