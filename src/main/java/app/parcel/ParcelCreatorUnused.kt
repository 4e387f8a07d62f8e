// Branches of ParcelCreator for ids whose types are library classes or no file holds; kept out of the build (not-built.txt).
// Moved verbatim from ParcelCreator.kt (the when lines of createFromParcel and newArray, the else branches included); with the imports that they use.
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.firebase_auth_api.zzaiz
import com.google.android.gms.internal.firebase_auth_api.zzajb
import id.a0_2
import id.a_2
import id.c0_2
import id.d0_2
import id.e_2
import id.f_2
import id.k
import id.l_2
import id.q_2
import id.r_2
import id.u_2
import id.v_2
import id.x_2
import id.y_2
import k8.e0_2
import k8.r1
import k8.s1_2
import p.l0_2

// The when lines of these ids in createFromParcel:
			0 -> SourceItem(parcel)
			1 -> SourceItemTwo(parcel)
			2 -> SourceItemThree(parcel)
			3 -> SourceItemFour(parcel)
			/**
			 * Reads three ints and then four strings in exactly this order, so the writer must
			 * have written them in that order; the last three constructor arguments are fixed at
			 * null, null and false and are not read from the parcel.
			 */
			4 -> {
				parcel.run { BaseWaveView(readInt(), readInt(), readInt(), readString(), readString(), readString(), readString(), null, null, false) }
			}
			5 -> SourceItemFive(parcel)
			6 -> SourceItemSix(parcel)
			7 -> {
				parcel.run {
					// A flag int comes first: any non-zero value means an Intent follows and is
					// read with Intent.CREATOR, while zero leaves the second argument null and
					// reads nothing more for it.
					g.a_2(readInt(), if (readInt() != 0) (Intent.CREATOR.createFromParcel(parcel)) else null)
				}
			}
			8 -> {
				parcel.run {
					// The IntentSender is required, and the !! throws a NullPointerException when
					// the parcel holds null there; the Intent may be null. The two ints after them
					// are read in order.
					g.k(readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!, readParcelable<Intent>(Intent::class.java.classLoader), readInt(), readInt())
				}
			}
			10 -> {
				// validateObjectHeader reads this object's header and returns the parcel offset
				// where the object ends, which run exposes as this; each SafeParcel branch below
				// reads fields the same way until the position reaches that offset.
				SafeParcelReader.validateObjectHeader(parcel).run {
					// Every field starts at its default (null, false or 0), so a field missing
					// from the parcel is passed to the constructor with that default.
					var field1: String? = null
					var uid: String? = null
					var email: String? = null
					var displayName: String? = null
					var isAnonymous = false
					var photoUrl: String? = null
					var isNewUser = false
					var tenantId: String? = null
					// Field 9 is read as an Int with readInt, unlike the Long timestamps that ids
					// 15 and 17 read with readLong.
					var createdAt = 0
					var refreshToken: String? = null
					var lastSignInAt: String? = null

					// The loop stops at this object's own end offset, even when more data follows
					// in the parcel.
					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						// Each field carries its id in its header, so fields may arrive in any
						// order; the id alone picks the variable it fills.
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								field1 = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								uid = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								email = SafeParcelReader.createString(parcel, header)
							}
							4 -> {
								displayName = SafeParcelReader.createString(parcel, header)
							}
							5 -> {
								isAnonymous = SafeParcelReader.readBoolean(parcel, header)
							}
							6 -> {
								photoUrl = SafeParcelReader.createString(parcel, header)
							}
							7 -> {
								isNewUser = SafeParcelReader.readBoolean(parcel, header)
							}
							8 -> {
								tenantId = SafeParcelReader.createString(parcel, header)
							}
							9 -> {
								createdAt = SafeParcelReader.readInt(parcel, header)
							}
							10 -> {
								refreshToken = SafeParcelReader.createString(parcel, header)
							}
							11 -> {
								lastSignInAt = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								// An id with no branch is skipped by the length stored in its
								// header, so a parcel carrying extra fields still reads.
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					// ensureAtEnd checks that reading stopped exactly at the end offset and throws
					// SafeParcelReader.ParseException otherwise.
					SafeParcelReader.ensureAtEnd(parcel, this)

					// The eleven values are passed positionally in field-id order, 1 to 11.
					a_2(field1, uid, email, displayName, isAnonymous, photoUrl, isNewUser, tenantId, createdAt, refreshToken, lastSignInAt)
				}
			}
			11 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var value: String? = null
					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								value = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// Only field 1 is kept; when the parcel has no field 1, null is passed.
					k(value)
				}
			}
			12 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var email: String? = null
					var password: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								email = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								password = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					l_2(email, password)
				}
			}
			13 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var email: String? = null
					var verificationId: String? = null
					var password: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								email = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								verificationId = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								password = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					c0_2(email, verificationId, password)
				}
			}
			14 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var providerId: String? = null
					var federatedId: String? = null
					var email: String? = null
					var photoUrl: String? = null
					var isEmailVerified = false

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								providerId = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								federatedId = SafeParcelReader.createString(parcel, header)
							}
							// Field id 3 has no branch here, so it goes to the skip branch below.
							4 -> {
								email = SafeParcelReader.createString(parcel, header)
							}
							5 -> {
								isEmailVerified = SafeParcelReader.readBoolean(parcel, header)
							}
							6 -> {
								photoUrl = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// The boolean from field 5 is passed first, ahead of the strings from fields
					// 1, 2, 4 and 6.
					q_2(isEmailVerified, providerId, federatedId, email, photoUrl)
				}
			}
			15 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var sessionInfo: String? = null
					var code: String? = null
					var receivedAtTimestamp = 0L
					var smsCode: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								sessionInfo = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								code = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								receivedAtTimestamp = SafeParcelReader.readLong(parcel, header)
							}
							4 -> {
								smsCode = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// The Long from field 3 leads the arguments, 0 when that field is absent,
					// followed by the strings from fields 1, 2 and 4.
					u_2(receivedAtTimestamp, sessionInfo, code, smsCode)
				}
			}
			16 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var value: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								value = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					v_2(value)
				}
			}
			17 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var uid: String? = null
					var factorId: String? = null
					var enrolledAtTimestamp = 0L
					var payload: zzaiz? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								uid = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								factorId = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								enrolledAtTimestamp = SafeParcelReader.readLong(parcel, header)
							}
							4 -> {
								// createParcelable reads a nested object of the field's stored
								// length through the given CREATOR; the value stays null when
								// field 4 is absent.
								payload = SafeParcelReader.createParcelable(parcel, header, zzaiz.CREATOR)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					x_2(uid, factorId, enrolledAtTimestamp, payload)
				}
			}
			18 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var email: String? = null
					var continueUrl: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								email = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								continueUrl = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					y_2(email, continueUrl)
				}
			}
			19 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var uid: String? = null
					var photoUrl: String? = null
					// This value is never reassigned, so it only supplies the fallback used below.
					val photoUri: Uri? = null
					var isAnonymous = false
					var isNewUser = false

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							// No branch reads field 1, so it is skipped like any unknown id.
							2 -> {
								uid = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								photoUrl = SafeParcelReader.createString(parcel, header)
							}
							4 -> {
								isAnonymous = SafeParcelReader.readBoolean(parcel, header)
							}
							5 -> {
								isNewUser = SafeParcelReader.readBoolean(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					a0_2().apply {
						a = uid
						b = photoUrl
						c = isAnonymous
						d = isNewUser
						// TextUtils.isEmpty is true for null as well as for a zero-length string,
						// so e is parsed from the URL only when a string with characters was read;
						// otherwise it takes photoUri, which is null.
						e = if (!TextUtils.isEmpty(photoUrl)) Uri.parse(photoUrl) else photoUri
					}
				}
			}
			20 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						// Every field is read and skipped, and the field id is discarded, so the
						// header and the end check are the only things this id validates.
						SafeParcelReader.getFieldId(header)
						SafeParcelReader.skipUnknownField(parcel, header)
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// Built with no arguments, since nothing from the parcel is kept.
					r_2()
				}
			}
			21 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var providerId: String? = null
					var field2: String? = null
					var localId: String? = null
					var payload: zzajb? = null
					var oauthTokenSecret: String? = null
					var pendingToken: String? = null
					var accessToken: String? = null

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								providerId = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								field2 = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								localId = SafeParcelReader.createString(parcel, header)
							}
							4 -> {
								payload = SafeParcelReader.createParcelable(parcel, header, zzajb.CREATOR)
							}
							5 -> {
								oauthTokenSecret = SafeParcelReader.createString(parcel, header)
							}
							6 -> {
								pendingToken = SafeParcelReader.createString(parcel, header)
							}
							7 -> {
								accessToken = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// Seven values are passed positionally in field-id order 1 to 7, with the
					// nested object from field 4 in the middle.
					d0_2(providerId, field2, localId, payload, oauthTokenSecret, pendingToken, accessToken)
				}
			}
			22 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var url: String? = null
					var iosBundle: String? = null
					var androidPackageName: String? = null
					var androidInstallApp: String? = null
					var androidMinimumVersion = false

					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								url = SafeParcelReader.createString(parcel, header)
							}
							2 -> {
								iosBundle = SafeParcelReader.createString(parcel, header)
							}
							3 -> {
								androidPackageName = SafeParcelReader.createString(parcel, header)
							}
							4 -> {
								androidInstallApp = SafeParcelReader.createString(parcel, header)
							}
							5 -> {
								androidMinimumVersion = SafeParcelReader.readBoolean(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					// The boolean from field 5 goes first, then the strings of fields 1 to 4.
					e_2(androidMinimumVersion, url, iosBundle, androidPackageName, androidInstallApp)
				}
			}
			23 -> {
				SafeParcelReader.validateObjectHeader(parcel).run {
					var value: String? = null
					while (parcel.dataPosition() < this) {
						val header = SafeParcelReader.readHeader(parcel)
						when (SafeParcelReader.getFieldId(header)) {
							1 -> {
								value = SafeParcelReader.createString(parcel, header)
							}
							else -> {
								SafeParcelReader.skipUnknownField(parcel, header)
							}
						}
					}
					SafeParcelReader.ensureAtEnd(parcel, this)

					f_2(value)
				}
			}
			24 -> {
				// These are plain Parcel reads with no headers, so the order of the three ints is
				// the whole format; the third is true only when it equals exactly 1, so a 2 reads
				// as false.
				e0_2().apply {
					a = parcel.readInt()
					b = parcel.readInt()
					c = parcel.readInt() == 1
				}
			}
			25 -> {
				r1().apply {
					a = parcel.readInt()
					b = parcel.readInt()
					d = parcel.readInt() == 1
					// A count comes before the array. When the count is above 0, an array of that
					// size is made and readIntArray fills it; that call reads its own length int
					// next and throws if it differs from the array's size. For example, 3 followed
					// by 3,7,8,9 gives c = [7,8,9]. A count of 0 or below reads nothing more and
					// leaves c unset.
					parcel.readInt().let {
						if (it > 0) {
							c = IntArray(it)
							parcel.readIntArray(c)
						}
					}
				}
			}
			26 -> {
				s1_2().apply {
					a = parcel.readInt()
					b = parcel.readInt()
					parcel.readInt().let {
						// Unlike id 25, the count is stored as well (in c here and in e below),
						// whether or not an array follows.
						c = it
						if (it > 0) {
							d = IntArray(it)
							parcel.readIntArray(d)
						}
					}
					parcel.readInt().let {
						e = it
						if (it > 0) {
							f = IntArray(it)
							parcel.readIntArray(f)
						}
					}
					// The three flags follow the second array, each true only for the int 1.
					s = parcel.readInt() == 1
					t = parcel.readInt() == 1
					u = parcel.readInt() == 1
					// The list is read with r1's class loader so that elements written as r1
					// objects can be rebuilt; since nothing here is tagged, every read above must
					// match the writer's order exactly.
					i = parcel.readArrayList(r1::class.java.classLoader)
				}
			}
			else -> {
				// Any id without its own branch, 9 included, builds l0_2 from the parcel; after
				// the constructor returns, one more byte is read, and any non-zero byte is true.
				l0_2(parcel).apply {
					a = parcel.readByte() != 0.toByte()
				}
			}

// The when lines of these ids in newArray:
			0 -> {
				// Each branch makes an array of nulls of the requested size, whose element type
				// matches the type that createFromParcel builds for the same id, so an id added to
				// one when block needs a matching branch in the other.
				arrayOfNulls<SourceItem>(size)
			}
			1 -> {
				arrayOfNulls<SourceItemTwo>(size)
			}
			2 -> {
				arrayOfNulls<SourceItemThree>(size)
			}
			3 -> {
				arrayOfNulls<SourceItemFour>(size)
			}
			4 -> {
				arrayOfNulls<BaseWaveView>(size)
			}
			5 -> {
				arrayOfNulls<SourceItemFive>(size)
			}
			6 -> {
				arrayOfNulls<SourceItemSix>(size)
			}
			7 -> {
				arrayOfNulls<g.a_2>(size)
			}
			8 -> {
				arrayOfNulls<g.k>(size)
			}
			10 -> {
				arrayOfNulls<a_2>(size)
			}
			11 -> {
				arrayOfNulls<k>(size)
			}
			12 -> {
				arrayOfNulls<l_2>(size)
			}
			13 -> {
				arrayOfNulls<c0_2>(size)
			}
			14 -> {
				arrayOfNulls<q_2>(size)
			}
			15 -> {
				arrayOfNulls<u_2>(size)
			}
			16 -> {
				arrayOfNulls<v_2>(size)
			}
			17 -> {
				arrayOfNulls<x_2>(size)
			}
			18 -> {
				arrayOfNulls<y_2>(size)
			}
			19 -> {
				arrayOfNulls<a0_2>(size)
			}
			20 -> {
				arrayOfNulls<r_2>(size)
			}
			21 -> {
				arrayOfNulls<d0_2>(size)
			}
			22 -> {
				arrayOfNulls<e_2>(size)
			}
			23 -> {
				arrayOfNulls<f_2>(size)
			}
			24 -> {
				arrayOfNulls<e0_2>(size)
			}
			25 -> {
				arrayOfNulls<r1>(size)
			}
			26 -> {
				arrayOfNulls<s1_2>(size)
			}
			else -> {
				// As in createFromParcel, every unlisted id, 9 included, falls to l0_2.
				arrayOfNulls<l0_2>(size)
			}
