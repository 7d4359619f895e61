// Stand-in for Gson's @SerializedName under its shortened name q7.c_2 (Kotlin only): an alias of
// the real annotation, so Gson reads @c_2(value = ..., alternate = [...]) as it reads @SerializedName.
package q7

typealias c_2 = com.google.gson.annotations.SerializedName
