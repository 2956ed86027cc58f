// Stand-in for the Branch deep-link SDK's BranchError (obfuscated alias ka.a.a.g); see
// io/branch/referral/Branch.kt.
package ka.a.a

class g(
    /** the message */
    @JvmField val a_4: String,
    /** the error code */
    @JvmField val b: Int
)
