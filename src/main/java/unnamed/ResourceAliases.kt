package unnamed

import com.torberio.scoop.R

/*
 * Further names under which the code reads the app's resource ids. Each stands for one table of
 * the app's R (whose values res/values/public.xml keeps equal to the id tables in this package).
 */
typealias StringResources = R.string
typealias StringRes = R.string
typealias ColorRes = R.color
typealias ColorResIds = R.color
typealias DimenRes = R.dimen
typealias DimenResIds = R.dimen
typealias DrawableResources = R.drawable
typealias LayoutIds = R.layout
typealias LayoutResIds = R.layout
typealias ViewIdResources = R.id
typealias IntegerResources = R.integer
typealias AppStyles = R.style
typealias AppStyleable = R.styleable
