package app.subscription

import org.koin.core.parameter.ParametersDefinition

/** The Koin parameters (the SuccessType) that SubscriptionSuccessActivity hands its SuccessViewModel. */
typealias SubscriptionSuccessParameters = ParametersDefinition
