{"flag":"true","baikeRecommendList":[
 {"id":1,"title":"花草识别","iconUrl":"http://zz.books.example/icons/1.png","apkFileSize":"4000000","apkFileUrl":"http://www.apps.example/apk/1.apk","score":4,"isHot":1,"intro":"拍照识别花草","downNum":"12000"},
 {"id":2,"title":"园艺日历","iconUrl":"http://www.books.example/icons/2.png","apkFileSize":"1000000","apkFileUrl":"http://www.apps.example/apk/2.apk","score":3,"isHot":0,"intro":"四季养护提醒"}
]}
