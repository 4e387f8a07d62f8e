package app.date

// A day as the int yyyyMMdd, e.g. 20240307: keys compare and sort in date order.
typealias DateInt = Int
