/*
 * Carries a seed, two flags and the generate types for daily goals and dream journals. It always
 * passes false as the base request's second argument.
 */
package app.core

import com.dorbenor.app.usecase.GenerateRandomDataUseCase.GenerateType
import requests.DataRequest

class RandomDataRequest(override val seed: Int,
                        override val primaryFlag: Boolean,
                        override val secondaryFlag: Boolean,
                        val dailyGoals: GenerateType,
                        val dreamJournals: GenerateType,
                        val shuffle: Boolean): DataRequest(seed, false, primaryFlag, secondaryFlag)
