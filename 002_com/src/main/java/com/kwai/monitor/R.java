package com.kwai.monitor;

/**
 * 包含此类项目所引用的所有资源的索引。
 */ 
public final class R
{

	private R()
	{
	}

	public static final class string
	{

		private string()
		{
		}

		// 应用名称
		public static final int app_name = 0x7f040000;
	}

}
