package app.model

import com.google.gson.reflect.TypeToken
import java.util.HashMap

// Type token describing a String-to-String map.
class StringMapHolder : TypeToken<HashMap<String, String>>()
