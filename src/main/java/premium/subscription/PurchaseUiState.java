/*
 * Five constants with no fields or behavior, ordered as declared.
 */
package premium.subscription;

public enum PurchaseUiState {
    ShowLoading,
    HideLoading,
    Purchasing,
    PurchaseFailed,
    APIError
}
