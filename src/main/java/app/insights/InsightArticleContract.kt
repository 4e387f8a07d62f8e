package app.insights

/** What the insights article screen hands its taps to: InsightArticleViewModel. */
interface InsightArticleContract
