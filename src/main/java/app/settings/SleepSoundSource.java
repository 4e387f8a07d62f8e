/*
 * Combines SoundSourceBase, BillingAware and ReferralSource into one type without adding members.
 */
package app.settings;

import app.billing2.BillingAware;

import referrals.ReferralSource;

import app.sources.SoundSourceBase;

public interface SleepSoundSource extends SoundSourceBase, BillingAware, ReferralSource {
}
