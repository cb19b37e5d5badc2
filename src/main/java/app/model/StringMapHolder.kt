package app.model

import gg.a_2
import java.util.HashMap

// Type token describing a String-to-String map.
class StringMapHolder : a_2<HashMap<String, String>>()
