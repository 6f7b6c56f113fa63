// Stand-in for the SponsorPay SDK's base type of currency-server answers.
package com.sponsorpay.sdk.android.publisher.currency;

public abstract class CurrencyServerAbstractResponse {
}
