package com.zenvara.android.allset.NewsDashboard;

class NewsUnused {
}
